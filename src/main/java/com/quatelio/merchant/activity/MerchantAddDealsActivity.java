/*
 * Builds one deal form whose data comes from server calls run in a chain: the amenity list loads
 * first, and only in edit mode does its success handler then fetch the deal and fill the fields,
 * spinners and ticked amenities. Amenities are chosen in a dialog whose checklist updates the
 * shared model flags, which updateSelectedAmenities turns into amenityIDs and the comma-separated
 * text. Picked gallery images are held as bitmaps in imagesLists and shown by the inner adapter.
 * Saving checks six text fields for emptiness, then posts everything as one JSON string to the add
 * or update call.
 */
package com.quatelio.merchant.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.merchant.adapter.AminitiesListAdapter;
import com.quatelio.merchant.model.AminitiesListModel;
import com.quatelio.merchant.model.ImagesList;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a deal, or edits one when started with a "deal_id" extra (MerchantDealsListAdapter). Add
 * mode shows btnSubmit and edit mode btnUpdate; both close the screen on success, and the deals
 * list reloads when it is shown again.
 */
public class MerchantAddDealsActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    /**
     * etAmenities is never typed into: a click on it opens the amenity dialog, and its text holds
     * the chosen names joined by commas, which the dialog adapter reads back to tick rows.
     */
    EditText etDealName, etDealDescription, etDiscount, etExpiryDate, etValidFor, etVoucherPrice, etAmenities;
    /**
     * Each is filled from a string-array resource by setSpinner, and the save sends the selected
     * item's text as it stands.
     */
    Spinner spinnerVoucherType, spinnerTimeOfTheDay, spinnerStartTime, spinnerEndTime;
    MaterialButton btnSubmit, btnUpdate;
    /**
     * rvCategoryCity belongs to the amenity dialog and is null until openDialogBox has run once.
     */
    RecyclerView rvDealImages, rvCategoryCity;
    ProgressBar progressBar;
    TextView tvNoDataFound;
    AlertDialog alertDialog;
    VolleyService mVolleyService;
    /**
     * Every request method first sets this to its own handler and only then builds a new
     * VolleyService with it, since the service is given the callback when it is constructed;
     * swapping the two steps would send the reply to the previous handler.
     */
    private IResult resultCallback;
    private Gson gson = new Gson();
    /**
     * 0 means add mode, and any other value is the deal being edited; it also picks the save URL
     * and whether getDeal runs.
     */
    int dealID;
    /**
     * Filled once from the amenity list call; the dialog adapter gets this same list, and the
     * isSelected flags on its objects are the one record of which amenities are ticked.
     */
    ArrayList<AminitiesListModel> aminitiesListModels = new ArrayList<>();
    /**
     * Rebuilt from those flags by updateSelectedAmenities and sent as the deal's amenities.
     */
    ArrayList<Integer> amenityIDs = new ArrayList<>();
    /**
     * Only images picked on this screen: getDeal adds none, so an update sends just the newly
     * picked ones.
     */
    ArrayList<ImagesList> imagesLists = new ArrayList<>();
    ImagesListAdapter imagesListAdapter = new ImagesListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_add_deals);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        // Has to run before the visibility lines below, which use the btnSubmit and btnUpdate
        // found there.
        initView();

        // No deal_id (MyDealFragment's add button) means a new deal.
        dealID = getIntent().getIntExtra("deal_id", 0);
        btnSubmit.setVisibility(dealID == 0 ? View.VISIBLE : View.GONE);
        btnUpdate.setVisibility(dealID == 0 ? View.GONE : View.VISIBLE);
        // In edit mode the deal is loaded after the amenities, so its amenity ids can be named.
        getAmenitiesList();
    }

    private void initView() {
        etDealName = findViewById(R.id.etDealName);
        etDealDescription = findViewById(R.id.etDealDescription);
        etDiscount = findViewById(R.id.etDiscount);
        etExpiryDate = findViewById(R.id.etExpiryDate);
        etValidFor = findViewById(R.id.etValidFor);
        etVoucherPrice = findViewById(R.id.etVoucherPrice);
        etAmenities = findViewById(R.id.etAmenities);
        spinnerVoucherType = findViewById(R.id.spinnerVoucherType);
        spinnerTimeOfTheDay = findViewById(R.id.spinnerTimeOfTheDay);
        spinnerStartTime = findViewById(R.id.spinnerStartTime);
        spinnerEndTime = findViewById(R.id.spinnerEndTime);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnUpdate = findViewById(R.id.btnUpdate);
        rvDealImages = findViewById(R.id.rvDealImages);

        setSpinner(spinnerVoucherType, R.array.voucher_types);
        setSpinner(spinnerTimeOfTheDay, R.array.times_of_the_day);
        setSpinner(spinnerStartTime, R.array.deal_hours);
        setSpinner(spinnerEndTime, R.array.deal_hours);

        rvDealImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvDealImages.setAdapter(imagesListAdapter);

        btnSubmit.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
        etAmenities.setOnClickListener(this);
        findViewById(R.id.ivAddImage).setOnClickListener(this);
    }

    private void setSpinner(Spinner spinner, int arrayID) {
        // selectSpinner casts each spinner's adapter back to ArrayAdapter<CharSequence>, so every
        // spinner must keep the adapter built here.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, arrayID, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * A value that is not among the spinner's choices leaves the first choice selected.
     */
    @SuppressWarnings("unchecked")
    private void selectSpinner(Spinner spinner, String value) {
        // getPosition compares by equals against the array text, so the server value has to match
        // one entry exactly, case and spacing included; no match gives -1.
        int position = ((ArrayAdapter<CharSequence>) spinner.getAdapter()).getPosition(value);
        if (position >= 0)
            spinner.setSelection(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Add and update share the same checks; only dealID decides the URL.
            case R.id.btnSubmit:
            case R.id.btnUpdate:
                // Only the first empty field is reported.
                if (etDealName.getText().toString().equals(""))
                    Utils.showDialog(context, getString(R.string.deal_name_error));
                else if (etDealDescription.getText().toString().equals(""))
                    Utils.showDialog(context, getString(R.string.description_error));
                else if (etDiscount.getText().toString().equals(""))
                    Utils.showDialog(context, getString(R.string.discount_error));
                else if (etVoucherPrice.getText().toString().equals(""))
                    Utils.showDialog(context, getString(R.string.voucher_price_error));
                else if (etValidFor.getText().toString().equals(""))
                    Utils.showDialog(context, getString(R.string.valid_for_error));
                else if (etExpiryDate.getText().toString().equals(""))
                    Utils.showDialog(context, getString(R.string.expiry_date_error));
                else
                    callWSSaveDeal(dealID == 0 ? "https://shop.example/new/api/merchants/adddeal" : "https://shop.example/new/api/merchants/updatedeal");
                break;

            case R.id.etAmenities:
                // openDialogBox must come first, because it assigns the rvCategoryCity,
                // progressBar and tvNoDataFound used just below.
                openDialogBox(getString(R.string.select_amenities));
                // Nothing loads here, since the list was fetched in onCreate, so the progress bar
                // is hidden straight away.
                progressBar.setVisibility(View.GONE);
                // The adapter ticks the rows whose names are in the comma-separated text.
                rvCategoryCity.setLayoutManager(new LinearLayoutManager(this));
                rvCategoryCity.setAdapter(new AminitiesListAdapter(aminitiesListModels, this, etAmenities.getText().toString()));
                // Empty when the amenity call failed or the server returned none; the dialog then
                // shows a message in place of rows.
                if (aminitiesListModels.size() == 0) {
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    tvNoDataFound.setText(R.string.no_amenities_added);
                }
                break;

            case R.id.ivAddImage:
                // Request code 2 ties this pick to the check in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                break;

            default:
                break;
        }
    }

    /**
     * A picked image is kept in memory as an ID 0 entry and sent as base64 JPEG with the deal.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a null intent add nothing.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            try {
                ImagesList imagesList = new ImagesList();
                // The full-size bitmap stays in memory until the save compresses it.
                imagesList.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData()));
                imagesList.setImageID(0);
                imagesLists.add(imagesList);
                imagesListAdapter.notifyDataSetChanged();
            } catch (IOException e) {
                // A bitmap that cannot be read adds no entry.
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by AminitiesListAdapter on every tick, and once a deal is loaded. The flags on the
     * loaded list decide, so rows not yet bound still count.
     */
    public void updateSelectedAmenities(List<AminitiesListModel> selectedList) {
        // Cleared first, so every call rebuilds from scratch. Example: flags set on models with
        // ids 4 and 9, named A and B, give amenityIDs [4, 9] and the text A,B.
        amenityIDs.clear();
        StringBuilder names = new StringBuilder();
        for (AminitiesListModel model : aminitiesListModels) {
            if (model.getIsSelected() == 1) {
                amenityIDs.add(model.getId());
                // The comma goes before every name but the first, so the text has no leading or
                // trailing separator.
                names.append(names.length() == 0 ? "" : ",").append(model.getAmenitieName());
            }
        }
        // The next time the dialog opens, this text is what its adapter uses to tick rows.
        etAmenities.setText(names);
    }

    private void getAmenitiesList() {
        initCallbackGetAmenitiesList();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.getStringRequest(context, "GET", "https://shop.example/new/api/merchants/amenitieslist", new HashMap<String, String>(), MerchantHomeActivity.TOKEN);
    }

    private void initCallbackGetAmenitiesList() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Models are appended, not swapped in; onCreate is the only caller, so the
                    // list is loaded once per screen.
                    if (jsonObject.getString("response_status").equalsIgnoreCase("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("response_data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            aminitiesListModels.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), AminitiesListModel.class));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even when the reply was not success or could not be parsed; the deal then
                // loads with no amenity ticked.
                if (dealID != 0)
                    getDeal();
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // getDeal is reached only from the success handler, so after a network error an
                // edit screen stays empty.
                Utils.getErrors(context, error.toString());
            }
        };
    }

    private void getDeal() {
        initCallbackGetDeal();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.postStringRequest(context, "POST", "https://shop.example/new/api/merchants/getdeal", getParamsGetDeal(), MerchantHomeActivity.TOKEN);
    }

    /**
     * Only deal_id is sent; for example, editing deal 12 posts data={"deal_id":12}.
     */
    private Map<String, String> getParamsGetDeal() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deal_id", dealID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", jsonObject.toString());
        return params;
    }

    private void initCallbackGetDeal() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("response_status").equalsIgnoreCase("success")) {
                        JSONObject deal = jsonObject.getJSONObject("response_data");
                        // optString returns an empty string for a missing key, so an absent field
                        // clears its box rather than failing the parse.
                        etDealName.setText(deal.optString("deal_name"));
                        etDealDescription.setText(deal.optString("description"));
                        etDiscount.setText(deal.optString("discount"));
                        etVoucherPrice.setText(deal.optString("voucher_price"));
                        etValidFor.setText(deal.optString("valid_for"));
                        etExpiryDate.setText(deal.optString("expiry_date"));
                        // Each lookup stands alone, so one unmatched value does not affect the
                        // other spinners.
                        selectSpinner(spinnerVoucherType, deal.optString("voucher_type"));
                        selectSpinner(spinnerTimeOfTheDay, deal.optString("time_of_the_day"));
                        selectSpinner(spinnerStartTime, deal.optString("deal_start_time"));
                        selectSpinner(spinnerEndTime, deal.optString("deal_end_time"));

                        ArrayList<Integer> dealAmenities = new ArrayList<>();
                        // A deal without an amenities array leaves dealAmenities empty, so every
                        // model is unticked below.
                        JSONArray jsonArray = deal.optJSONArray("amenities");
                        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                            // The ids are boxed to Integer, so contains below compares by value
                            // against each model's id.
                            dealAmenities.add(jsonArray.getInt(i));
                        }
                        for (AminitiesListModel model : aminitiesListModels) {
                            // Every model is set to 1 or 0, so ticks left by an earlier load or
                            // dialog never survive.
                            model.setIsSelected(dealAmenities.contains(model.getId()) ? 1 : 0);
                        }
                        // Fills amenityIDs and etAmenities from the flags just set, so a save made
                        // without opening the dialog still sends the deal's amenities.
                        updateSelectedAmenities(aminitiesListModels);
                    } else {
                        Utils.dialog(context, jsonObject.getString("response_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Utils.getErrors(context, error.toString());
            }
        };
    }

    private void callWSSaveDeal(String url) {
        initCallbackSaveDeal();
        mVolleyService = new VolleyService(resultCallback, context);
        // Posted with the merchant token; the same success handler closes the screen for both add
        // and update.
        mVolleyService.postStringRequest(context, "POST", url, getParamsSaveDeal(), MerchantHomeActivity.TOKEN);
    }

    /**
     * One JSON string in the "data" form field; deal_id only on update. The discount is a percentage
     * of the voucher price, so 25 off 2000 gives a final price of 1500.
     */
    private Map<String, String> getParamsSaveDeal() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (dealID != 0)
                jsonObject.put("deal_id", dealID);
            jsonObject.put("deal_name", etDealName.getText().toString());
            jsonObject.put("description", etDealDescription.getText().toString());
            // Both values are parsed as doubles and sent as JSON numbers, unlike valid_for and
            // expiry_date, which go as the typed text.
            double discount = Double.parseDouble(etDiscount.getText().toString());
            double voucherPrice = Double.parseDouble(etVoucherPrice.getText().toString());
            jsonObject.put("discount", discount);
            jsonObject.put("voucher_price", voucherPrice);
            jsonObject.put("final_price", voucherPrice * (100 - discount) / 100);
            jsonObject.put("valid_for", etValidFor.getText().toString());
            jsonObject.put("expiry_date", etExpiryDate.getText().toString());
            // Spinners send the displayed text of their selected item, which is also what
            // selectSpinner matches when a deal is loaded.
            jsonObject.put("voucher_type", spinnerVoucherType.getSelectedItem().toString());
            jsonObject.put("time_of_the_day", spinnerTimeOfTheDay.getSelectedItem().toString());
            jsonObject.put("deal_start_time", spinnerStartTime.getSelectedItem().toString());
            jsonObject.put("deal_end_time", spinnerEndTime.getSelectedItem().toString());
            // amenityIDs is current only after updateSelectedAmenities has run; before any tick or
            // deal load it is empty, and an empty array is sent.
            jsonObject.put("amenities", new JSONArray(amenityIDs));
            JSONArray images = new JSONArray();
            // Each bitmap is compressed to JPEG at quality 80 and base64-encoded with NO_WRAP, so
            // every image is one string with no line breaks inside the JSON array.
            for (ImagesList imagesList : imagesLists) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                imagesList.getBitmap().compress(Bitmap.CompressFormat.JPEG, 80, stream);
                images.put(Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
            }
            jsonObject.put("images", images);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", jsonObject.toString());
        return params;
    }

    private void initCallbackSaveDeal() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("response_status").equalsIgnoreCase("success"))
                        finish();
                    else
                        Utils.showDialog(context, jsonObject.getString("response_msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Utils.getErrors(context, error.toString());
            }
        };
    }

    /**
     * Same list dialog as MerchantRegistrationActivity; the amenities are a checklist, so OK closes
     * it too.
     */
    private void openDialogBox(String title) {
        // Cancelable, so a tap outside or the back key also closes it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(true);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_category_city_list, null);
        alertDialogBuilder.setView(dialogView);

        ((TextView) dialogView.findViewById(R.id.tvTitle)).setText(title);
        rvCategoryCity = dialogView.findViewById(R.id.rvCategoryCity);
        progressBar = dialogView.findViewById(R.id.progressBar);
        tvNoDataFound = dialogView.findViewById(R.id.tvNoDataFound);
        // These lambdas read alertDialog only on click, by which time create() below has assigned
        // it.
        dialogView.findViewById(R.id.iv_close).setOnClickListener(v -> alertDialog.dismiss());
        dialogView.findViewById(R.id.tvOk).setOnClickListener(v -> alertDialog.dismiss());

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * The picked images, each with a clear button that drops it.
     */
    private class ImagesListAdapter extends RecyclerView.Adapter<ImagesListAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image, parent, false));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            holder.ivImg.setImageBitmap(imagesLists.get(position).getBitmap());
            holder.llTrans.setVisibility(View.GONE);
            holder.ivClear.setOnClickListener(v -> {
                // The position is read at click time, not bind time, so it stays right after
                // earlier rows have been removed.
                imagesLists.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return imagesLists.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            ImageView ivImg, ivClear;
            LinearLayout llTrans;

            public Holder(View v) {
                super(v);
                ivImg = v.findViewById(R.id.ivImg);
                ivClear = v.findViewById(R.id.ivClear);
                llTrans = v.findViewById(R.id.llTrans);
            }
        }
    }
}
