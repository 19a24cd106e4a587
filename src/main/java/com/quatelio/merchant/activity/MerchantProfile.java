/*
 * Shows the signed-in merchant's profile as read-only. onCreate looks up the views. getUserData
 * then builds a fresh IResult callback and sends a GET through VolleyService with an empty
 * parameter map and the token from MerchantHomeActivity.TOKEN. When the status is "success", the
 * callback copies fields of response_data into text views, turns profile_image entries into
 * ImagesList items in the shared imagesLists, and fills seven day-and-time rows from parallel
 * arrays. The inner adapter draws imagesLists in a horizontal RecyclerView. Tapping an image opens
 * openImage, and the edit icon switches to MerchantEditProfile.
 */
package com.quatelio.merchant.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.merchant.model.ImagesList;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the toolbar's edit icon, which is registered in initView; taps
 * inside the image list go to anonymous listeners created by the adapter.
 */
public class MerchantProfile extends AppCompatActivity implements View.OnClickListener {


    /**
     * Set to this activity in onCreate. The callback, VolleyService and openImage all use it as
     * their Context, and openImage casts it back to Activity to read the display width.
     */
    Context context;
    TextView tvName, tvEmail, tvBusinessName, tvAddress, tvCountry, tvZipcode, tvState, tvCity, tvLocality;
    TextView tvContactNumber, tvCategoryName, tvSubCategory, tvAboutUs, tvFacebookLink, tvinstagramLink;
    TextView tvLinkedinLink, tvTwitterLink, tvYoutubeLink;
    /**
     * Each ...DayTime view shows the start and end time at the same array index as its ...Day
     * view, so index 0 belongs to the First views and index 6 to the Seventh.
     */
    TextView tvSeventhDay, tvSeventhDayTime, tvSixthDayTime, tvFifthDayTime, tvFourthDayTime, tvThirdDayTime, tvSecondDayTime, tvFirstDayTime;
    TextView tvSixthDay, tvFifthDay, tvFourthDay, tvThirdDay, tvSecondDay, tvFirstDay;
    /**
     * Backing list shared by the adapter and the delete handler. Items with image ID 1 came from
     * the server as file names; items with ID 0 carry an in-memory bitmap.
     */
    ArrayList<ImagesList> imagesLists = new ArrayList<>();
    ImageView ivEditProfile;
    private Gson gson = new Gson();
    private IResult resultCallback;
    VolleyService mVolleyService;
    /**
     * Recreated on every successful profile response and used by the delete handler to redraw the
     * list after a removal.
     */
    ImagesListAdapter imagesListAdapter;
    RecyclerView rvImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_profile);
        // Locks the screen to portrait whatever the device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbarHome);
        ivEditProfile = findViewById(R.id.ivEditProfile);
        // The toolbar's edit icon is made visible on this screen. initView attaches its listener
        // and dereferences ivEditProfile, so this lookup must come before initView.
        ivEditProfile.setVisibility(View.VISIBLE);
        toolbar.setTitle(R.string.merchant_profile);

        // initView must finish before getUserData, because the success callback writes into the
        // views that initView looks up.
        initView();
        getUserData();
    }

    private void initView() {
        tvBusinessName = findViewById(R.id.tvBusinessName);
        tvAddress = findViewById(R.id.tvAddress);
        tvZipcode = findViewById(R.id.tvZipcode);
        tvCountry = findViewById(R.id.tvCountry);
        tvState = findViewById(R.id.tvState);
        tvCity = findViewById(R.id.tvCity);
        tvLocality = findViewById(R.id.tvLocality);
        tvContactNumber = findViewById(R.id.tvContactNumber);
        tvCategoryName = findViewById(R.id.tvCategoryName);
        tvAboutUs = findViewById(R.id.tvAboutUs);
        tvFacebookLink = findViewById(R.id.tvFacebookLink);
        tvinstagramLink = findViewById(R.id.tvinstagramLink);
        tvLinkedinLink = findViewById(R.id.tvLinkedinLink);
        tvTwitterLink = findViewById(R.id.tvTwitterLink);
        tvYoutubeLink = findViewById(R.id.tvYoutubeLink);
        tvName = findViewById(R.id.tvName);
        tvEmail = findViewById(R.id.tvEmail);
        tvSeventhDay = findViewById(R.id.tvSeventhDay);
        tvSixthDay = findViewById(R.id.tvSixthDay);
        tvFifthDay = findViewById(R.id.tvFifthDay);
        tvFourthDay = findViewById(R.id.tvFourthDay);
        tvThirdDay = findViewById(R.id.tvThirdDay);
        tvSecondDay = findViewById(R.id.tvSecondDay);
        tvFirstDay = findViewById(R.id.tvFirstDay);
        tvSubCategory = findViewById(R.id.tvSubCategory);
        tvSeventhDayTime = findViewById(R.id.tvSeventhDayTime);
        tvSixthDayTime = findViewById(R.id.tvSixthDayTime);
        tvFifthDayTime = findViewById(R.id.tvFifthDayTime);
        tvFourthDayTime = findViewById(R.id.tvFourthDayTime);
        tvThirdDayTime = findViewById(R.id.tvThirdDayTime);
        tvSecondDayTime = findViewById(R.id.tvSecondDayTime);
        tvFirstDayTime = findViewById(R.id.tvFirstDayTime);
        rvImages = findViewById(R.id.rvImages);

        // Horizontal, non-reversed layout, so the profile images scroll side by side in server
        // order.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        rvImages.setLayoutManager(mLayoutManager);

        ivEditProfile.setOnClickListener(this);
    }

    /**
     * The callback is built first because VolleyService receives it at construction; swapping the
     * two steps would hand over the previous callback or null.
     */
    private void getUserData() {
        initCallbackGetUserData();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.getStringRequest(context, "GET", "https://merchant-app.example/new/api/merchants/getprofile", getParamsViewProfile(), MerchantHomeActivity.TOKEN);
    }

    /**
     * Always returns an empty, mutable map; the profile request sends no parameters of its own.
     */
    private Map<String, String> getParamsViewProfile() {
        Map<String, String> params = new HashMap<String, String>();
        return params;
    }

    private void initCallbackGetUserData() {

        // Emptying the list before a request keeps a repeat call from appending a second copy of
        // the server images.
        if (imagesLists != null) {
            imagesLists.clear();
        }

        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String tag, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The whole reply is logged through logLargeString so that long responses
                    // appear in full, in pieces.
                    logLargeString(jsonObject.toString());

                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");

                    // Any status other than "success", compared ignoring case, shows the server's
                    // message in a dialog and leaves the views untouched.
                    if (response_status.equalsIgnoreCase("success")) {
                        JSONObject userProfileObject = jsonObject.getJSONObject("response_data");
                        // getString throws JSONException for any missing key. That jumps to the
                        // outer catch and leaves every later field unset, so these key spellings
                        // must match the server exactly.
                        tvBusinessName.setText(userProfileObject.getString("busineess_name"));
                        tvAddress.setText(userProfileObject.getString("address"));
                        tvZipcode.setText(userProfileObject.getString("zip_code"));
                        tvCountry.setText(userProfileObject.getString("country"));
                        tvState.setText(userProfileObject.getString("state"));
                        tvCity.setText(userProfileObject.getString("city"));
                        tvLocality.setText(userProfileObject.getString("locality"));
                        tvContactNumber.setText(userProfileObject.getString("contact"));
                        tvCategoryName.setText(userProfileObject.getString("category"));
                        tvSubCategory.setText(userProfileObject.getString("subcategories"));
                        // about_us is parsed as HTML, so tags inside it are rendered rather than
                        // shown as text.
                        tvAboutUs.setText(Html.fromHtml(userProfileObject.getString("about_us")));
                        tvFacebookLink.setText(userProfileObject.getString("facebook_link"));
                        tvinstagramLink.setText(userProfileObject.getString("instagram_link"));
                        tvLinkedinLink.setText(userProfileObject.getString("linkedin_link"));
                        tvTwitterLink.setText(userProfileObject.getString("twitter_link"));
                        tvYoutubeLink.setText(userProfileObject.getString("youtube_link"));
                        tvName.setText(userProfileObject.getString("name"));
                        tvEmail.setText(userProfileObject.getString("email_address"));

                        try {
                            // optJSONArray returns null when the key is absent or not an array.
                            // The null then fails at toString and is caught below, which skips
                            // images, days and times together.
                            JSONArray jsonArrayImages = userProfileObject.optJSONArray("profile_image");
                            Log.d("getImages", "fdf - " + jsonArrayImages.toString());

                            // Each array entry becomes an ImagesList holding its file name, and
                            // empty strings are dropped; for example, three entries with one blank
                            // give two rows.
                            for (int i = 0; i < jsonArrayImages.length(); i++) {
                                ImagesList imagesList = new ImagesList();
                                imagesList.setImagePath(jsonArrayImages.get(i).toString());
                                if (!imagesList.getImagePath().equals("")) {
                                    // ID 1 marks a server image, so the adapter and openImage load
                                    // it by URL instead of reading a bitmap.
                                    imagesList.setImageID(1);
                                    imagesLists.add(imagesList);
                                }
                            }
                            // A new adapter is attached on each success. It reads the activity's
                            // imagesLists directly rather than keeping its own copy.
                            imagesListAdapter = new ImagesListAdapter();
                            rvImages.setAdapter(imagesListAdapter);
                            imagesListAdapter.notifyDataSetChanged();

                            JSONArray jsonArrayWorkingDays = userProfileObject.optJSONArray("working_days");
                            // These six rows plus tvSeventhDay need working_days to hold at least
                            // seven entries. With fewer, get throws JSONException, which the outer
                            // handler catches after the earlier rows are already filled.
                            tvFirstDay.setText("" + jsonArrayWorkingDays.get(0));
                            tvSecondDay.setText("" + jsonArrayWorkingDays.get(1));
                            tvThirdDay.setText("" + jsonArrayWorkingDays.get(2));
                            tvFourthDay.setText("" + jsonArrayWorkingDays.get(3));
                            tvFifthDay.setText("" + jsonArrayWorkingDays.get(4));
                            tvSixthDay.setText("" + jsonArrayWorkingDays.get(5));

                            JSONArray jsonArrayStartTime = userProfileObject.optJSONArray("start_time");
                            JSONArray jsonArrayEndTime = userProfileObject.optJSONArray("end_time");

                            // Start and end are read at the same index. For example, start "09:00"
                            // and end "18:00" at index 0 show in the first row as 09:00, eight
                            // spaces, then 18:00.
                            tvFirstDayTime.setText(jsonArrayStartTime.get(0) + "        " + jsonArrayEndTime.get(0));
                            tvSecondDayTime.setText(jsonArrayStartTime.get(1) + "        " + jsonArrayEndTime.get(1));
                            tvThirdDayTime.setText(jsonArrayStartTime.get(2) + "        " + jsonArrayEndTime.get(2));
                            tvFourthDayTime.setText(jsonArrayStartTime.get(3) + "        " + jsonArrayEndTime.get(3));
                            tvFifthDayTime.setText(jsonArrayStartTime.get(4) + "        " + jsonArrayEndTime.get(4));
                            tvSixthDayTime.setText(jsonArrayStartTime.get(5) + "        " + jsonArrayEndTime.get(5));
                            tvSeventhDayTime.setText(jsonArrayStartTime.get(6) + "        " + jsonArrayEndTime.get(6));
                            tvSeventhDay.setText("" + jsonArrayWorkingDays.get(6));

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.dialog(context, response_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void notifyError(String tag, VolleyError error) {
                Utils.getErrors(context, error.toString());
            }
        };
    }

    /**
     * Splits str into 3000-character pieces and logs each under the same tag, recursing on the
     * rest; a 7000-character string logs as 3000, 3000, then 1000 characters. Logcat cuts off very
     * long single entries, which is why the text is divided.
     */
    public void logLargeString(String str) {
        if (str.length() > 3000) {
            Log.i("MerchantREsponse", str.substring(0, 3000));
            logLargeString(str.substring(3000));
        } else {
            Log.i("MerchantREsponse", str);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow act like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivEditProfile) {
            // Finishing here removes the profile from the back stack, so leaving the edit screen
            // does not return to this instance.
            startActivity(new Intent(this, MerchantEditProfile.class));
            finish();
        }
    }

    /**
     * Draws each entry of the activity's imagesLists as a thumbnail row, with a delete control and
     * a tap-to-enlarge handler.
     */
    private class ImagesListAdapter extends RecyclerView.Adapter<ImagesListAdapter.Holder> {

        public ImagesListAdapter() {

        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(final Holder holder, final int position) {
            // position is captured by the listeners below, so they act on the index this row had
            // when it was bound.
            final ImagesList data = imagesLists.get(position);

            // ID 0 entries show their stored bitmap directly; any other ID is loaded from the
            // server's merchant folder by file name.
            if (data.getImageID() == 0) {
                holder.ivImg.setImageBitmap(data.getBitmap());
            } else {
                if (data.getImagePath().equals("") || data.getImagePath() != null) {
                    // Try the offline cache first, then fall back to the network
                    Picasso.get().load("https://www.merchant-app.example/new/public/files/merchant/full/" + data.getImagePath()).placeholder(R.drawable.no_img).error(R.drawable.no_img)
                            .networkPolicy(NetworkPolicy.OFFLINE).into(holder.ivImg, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            // Reached when the image is not in the local cache. This second load
                            // has no network policy, so it may fetch over the network; both
                            // attempts show no_img while loading and on failure.
                            Picasso.get().load("https://www.merchant-app.example/new/public/files/merchant/full/" + data.getImagePath()).placeholder(R.drawable.no_img).error(R.drawable.no_img).into(holder.ivImg, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });
                        }
                    });
                }
            }

            // The overlay is hidden for every row on this read-only screen.
            holder.llTrans.setVisibility(View.GONE);
            // Removes the bound entry from the shared list and redraws the whole list with
            // notifyDataSetChanged; the two ID branches do the same thing.
            holder.ivClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getImageID() == 0) {
                        imagesLists.remove(position);
                        imagesListAdapter.notifyDataSetChanged();
                    } else {
                        imagesLists.remove(position);
                        imagesListAdapter.notifyDataSetChanged();
                    }
                }
            });

            // Tapping a row opens it full size, passing 0 or 1 so that openImage uses the bitmap
            // or the URL, matching how the thumbnail was shown.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getImageID() == 0) {
                        openImage(data.getImagePath(), data.getBitmap(), 0);
                    } else {
                        openImage(data.getImagePath(), data.getBitmap(), 1);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // The row count follows the shared list, so additions and removals there show up after
            // notifyDataSetChanged.
            return imagesLists.size();
        }


        /**
         * Holds the row's image, delete icon, overlay and clickable frame, all looked up once per
         * inflated row layout.
         */
        public class Holder extends RecyclerView.ViewHolder {
            public ImageView ivImg;
            ImageView ivClear;
            LinearLayout llTrans;
            FrameLayout ll;

            public Holder(View v) {
                super(v);
                ivImg = v.findViewById(R.id.ivImg);
                llTrans = v.findViewById(R.id.llTrans);
                ivClear = v.findViewById(R.id.ivClear);
                ll = v.findViewById(R.id.ll);
            }
        }
    }

    /**
     * Shows one image in a cancelable, untitled dialog with a transparent background. imageID 1
     * loads the file name from the server, cache first and then network as in the adapter; imageID
     * 0 shows the bitmap stretched to fill. Any other value shows the dialog without an image.
     */
    private void openImage(final String url, Bitmap bitmap, int imageID) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The screen width is read before the dialog is shown so the window can be stretched to it
        // afterwards.
        int deviceWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        dialog.setContentView(R.layout.dialog_full_image);
        final ImageView ivDialogImage = dialog.findViewById(R.id.ivDialogImage);

        if (imageID == 1) {
            Picasso.get().load("https://www.merchant-app.example/new/public/files/merchant/full/" + url).placeholder(R.drawable.no_img).error(R.drawable.no_img)
                    .networkPolicy(NetworkPolicy.OFFLINE).into(ivDialogImage, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load("https://www.merchant-app.example/new/public/files/merchant/full/" + url).placeholder(R.drawable.no_img).error(R.drawable.no_img).into(ivDialogImage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                }
            });
        } else if (imageID == 0) {
            ivDialogImage.setImageBitmap(bitmap);
            ivDialogImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        dialog.show();
        // Runs after show and sizes the dialog to the full screen width, with its height following
        // the content.
        dialog.getWindow().setLayout(deviceWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the default; the profile is fetched only once, in onCreate.
        super.onResume();

    }
}
