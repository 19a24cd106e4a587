/*
 * Lets a signed-in user view and edit their profile. On creation it asks the server for the
 * profile, fills the name and email fields, and caches the raw profile JSON in the "PMANG"
 * preferences under "USER_DETAIL". The drawer header is filled from whatever that cache held
 * before the request. Pressing update checks that first name, last name and email are non-empty,
 * then posts them with the stored user id and, if a photo was picked, its JPEG bytes in Base64.
 * Both network calls share the resultCallback and mVolleyService fields, so each call installs its
 * own callback right before building the service. Toolbar icons and drawer items go back to
 * HomeActivity with a "callFrag" extra naming the screen to show.
 */
package com.quatelio.customer.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.quatelio.R;
import com.quatelio.customer.model.UserData;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.CameraUtils;
import com.quatelio.utility.OnFragmentInteractionListener;
import com.quatelio.utility.Utils;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileEditActivity extends AppCompatActivity implements View.OnClickListener, OnFragmentInteractionListener, NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener {

    /**
     * Input views for the names and email, plus tvEmail, which shows the profile's contact value,
     * and tvUserName, which shows the full name.
     */
    TextView et_firstName, et_lastName, et_emailID, tvEmail, tvUserName;
    MaterialButton btn_update;
    /**
     * Rebuilt for every request so that it is created with the callback current at that moment.
     */
    VolleyService mVolleyService;
    private Context context;
    /**
     * Replaced by initCallbackGetUserData or initCallbackEditUserProfile just before each request.
     */
    private IResult resultCallback;
    private Gson gson = new Gson();
    /**
     * Copied from the input fields when update is pressed and read later by getParamsEditProfile.
     */
    String firstName = "", lastName = "", email = "", et_mobileNo = "";
    /**
     * Set in onActivityResult from the picked or captured photo.
     */
    private Bitmap bitmap;
    private ByteArrayOutputStream stream;
    /**
     * Stays null until a photo is picked, which keeps profile_image out of the update request.
     */
    public byte[] buffer;


    ImageView homeApp, userMenu, tpmenu, userImgprof;

    private Toolbar toolbar;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        context = ProfileEditActivity.this;

        // getCurrentFocus returns null when no view has focus, and the empty catch lets creation
        // continue in that case.
        try {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ex) {
        }
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbarHome);
        toolbar.setTitle(getString(R.string.edit_profile));


        // initView must run before getUserData because the response callback writes into the views
        // it binds; the callback also writes tvUserName and userImgprof, which are bound just
        // below.
        initView();
        getUserData();

        tvUserName = findViewById(R.id.tvUserName);
        homeApp = findViewById(R.id.homeApp);
        userMenu = findViewById(R.id.userMenu);
        tpmenu = findViewById(R.id.tpmenu);
        drawerLayout = findViewById(R.id.drawer_layout);
        userImgprof = findViewById(R.id.userImgprof);

        homeApp.setOnClickListener(this);
        userMenu.setOnClickListener(this);
        tpmenu.setOnClickListener(this);
        userImgprof.setOnClickListener(this);
        if (homeApp != null) {
            homeApp.setOnClickListener(this);
            userMenu.setOnClickListener(this);
            tpmenu.setOnClickListener(this);
        }


        // Stores the drawer and navigation view in the fields used by the tpmenu click and by
        // onNavigationItemSelected.
        setupDrawer();


        // Navigation Header View.
        NavigationView navigationView = findViewById(R.id.navigation_view);
        View headerView = navigationView.getHeaderView(0);
        TextView headerTitle = headerView.findViewById(R.id.header_title);
        ImageView imview = headerView.findViewById(R.id.ProfImgview);

        // Reads the profile saved by an earlier successful getprofile response; when nothing is
        // stored, the empty default cannot be parsed and the catch below only logs it, leaving the
        // header as laid out.
        final SharedPreferences prefs = getSharedPreferences("PMANG", Context.MODE_PRIVATE);
        String uData = (prefs.getString("USER_DETAIL", ""));

        try {
            JSONObject jsonObject = new JSONObject(uData);
            // The newline puts the names on separate lines, e.g. "Ana" and "Lopez" show as two
            // lines in the header.
            String uName= jsonObject.getString("first_name")+"\n"+jsonObject.getString("last_name");

            String uPhoto= jsonObject.getString("profile_image");

            headerTitle.setText(uName);

            // An empty image name leaves the header image unchanged; otherwise the name is
            // appended to the users' image path and loaded by Picasso.
            if(!uPhoto.equals("")){
                Picasso.get().load("https://www.shop.example/new/public/files/users/full/"+uPhoto).into(imview);
            }


        } catch (Throwable tx) {
            // Catching Throwable covers both an unparsable cache and a missing key such as
            // profile_image; the whole cached string goes into the log.
            Log.e("uData_JSONObject", "Could not parse malformed JSON: \"" + uData + "\"");
        }
    }


    /**
     * Makes this activity the drawer listener and wires the navigation menu to
     * onNavigationItemSelected.
     */
    private void setupDrawer() {
        this.drawerLayout = findViewById(R.id.drawer_layout);
        this.drawerLayout.addDrawerListener(this);
        setupNavigationView();
    }

    private void setupNavigationView() {
        this.navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Drawer callbacks are empty; the activity only opens and closes the drawer itself.
     */
    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Empty implementation required by OnFragmentInteractionListener.
     */
    @Override
    public void updateData() {

    }


    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }


    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }


    /**
     * Binds the form views and routes update-button clicks to onClick; it must run before any
     * response callback touches these views.
     */
    private void initView() {

        tvEmail = findViewById(R.id.tvEmail);
        et_firstName = findViewById(R.id.et_firstName);
        et_lastName = findViewById(R.id.et_lastName);
        et_emailID = findViewById(R.id.et_emailID);

        btn_update = findViewById(R.id.btn_update);
        btn_update.setOnClickListener(this);
    }


    /**
     * One click handler for the update button, the profile image and the toolbar icons, chosen by
     * view id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_update:
                try {
                    // Same guarded keyboard hide as in onCreate.
                    InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ex) {
                }

                firstName = et_firstName.getText().toString();
                lastName = et_lastName.getText().toString();
                email = et_emailID.getText().toString();
                // Checks run in the order first name, last name, email, so only the first empty
                // field is reported; text is not trimmed, so a single space passes.
                if (firstName.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.first_name_error));

                } else if (lastName.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.last_name_error));

                } else if (email.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.email_error));

                } else {

                    // Reached only with all three fields non-empty, and the values are already in
                    // the fields that getParamsEditProfile reads.
                    editUserProfile();
                }


                break;

            case R.id.userImgprof:
                // The image picker opens only after both requested permissions are granted.
                requestCameraPermission();
                break;

            case R.id.homeApp:
                Intent intHome = new Intent(context, HomeActivity.class);
                startActivity(intHome);
                break;
            case R.id.tpmenu:

                // The drawer sits at the end edge, so in left-to-right layouts it opens from the
                // right.
                drawerLayout.openDrawer(Gravity.END);

                break;

            case R.id.userMenu:

                // With FLAG_ACTIVITY_CLEAR_TOP, an existing HomeActivity in the task has the
                // activities above it, this one included, removed; "callFrag" tells it which
                // screen to show.
                Intent iuserMenu = new Intent(ProfileEditActivity.this, HomeActivity.class);
                iuserMenu.putExtra("callFrag", "morefrag");
                iuserMenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iuserMenu);

                break;

            case R.id.myorders:

                Intent imyorders = new Intent(ProfileEditActivity.this, HomeActivity.class);
                imyorders.putExtra("callFrag", "Order");
                imyorders.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(imyorders);

                break;
        }
    }


    /**
     * Installs the get-profile callback first, then builds the service with it; the params map is
     * empty and the token passed is HomeActivity.TOKEN.
     */
    private void getUserData() {
        initCallbackGetUserData();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.getStringRequest(context, "GET", "https://shop.example/new/api/users/getprofile", getParamsViewProfile(), HomeActivity.TOKEN);
    }

    private Map<String, String> getParamsViewProfile() {
        return new HashMap<>();
    }

    /**
     * On a "success" status (any case), response_data is mapped to UserData, cached for the next
     * header, and copied into the views; any other status shows response_msg in a dialog. A
     * JSONException, such as a missing response_msg, is only printed and the screen stays
     * unchanged.
     */
    private void initCallbackGetUserData() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String tag, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String STATUS = jsonObject.getString("response_status");
                    String MESSAGE = jsonObject.getString("response_msg");
                    if (STATUS.equalsIgnoreCase("success")) {

                        JSONObject obj = jsonObject.getJSONObject("response_data");
                        UserData userData = gson.fromJson(obj.toString(), UserData.class);

                        // Save user details
                        SharedPreferences.Editor editor = context.getSharedPreferences("PMANG", MODE_PRIVATE).edit();
                        editor.putString("USER_DETAIL", obj.toString());
                        // commit writes synchronously, so the cache is saved before the views are
                        // filled.
                        editor.commit();

                        et_firstName.setText(userData.getFirst_name());
                        et_lastName.setText(userData.getLast_name());
                        // tvEmail shows the contact value, while the email input gets
                        // email_address.
                        tvEmail.setText(userData.getContact());
                        et_emailID.setText(userData.getEmail_address());
                        // Only a null image name skips the load.
                        if (userData.getProfile_image() != null) {
                            Picasso.get().load("https://www.shop.example/new/public/files/users/full/" + userData.getProfile_image()).into(userImgprof);
                        }

                        // Joined with a space here, whereas the drawer header uses a newline.
                        tvUserName.setText(userData.getFirst_name() + " " + userData.getLast_name());

                    } else {
                        Utils.dialog(context, MESSAGE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String tag, VolleyError error) {
                // Network failures go to Utils.getErrors as the error's string form.
                Utils.getErrors(context, error.toString());
            }
        };
    }

    /**
     * Same order as getUserData: the edit callback is installed before the new service is built
     * with it.
     */
    private void editUserProfile() {
        initCallbackEditUserProfile();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.postStringRequest(context, "POST", "https://shop.example/new/api/users/editprofile", getParamsEditProfile(), HomeActivity.TOKEN);
    }

    /**
     * Sends one form field, "data", holding a JSON string. For example, names "Ana" and "Lopez", a
     * stored user id "42" and no photo give an object with first_name "Ana", last_name "Lopez",
     * email_address, user_id "42" and no profile_image.
     */
    private Map<String, String> getParamsEditProfile() {
        JSONObject jsonObject = new JSONObject();
        final SharedPreferences prefs = getSharedPreferences("PMANG", Context.MODE_PRIVATE);
        // A missing USER_ID is sent as an empty string.
        String userId = (prefs.getString("USER_ID", ""));
        try {
            jsonObject.put("first_name", firstName);
            jsonObject.put("last_name", lastName);
            jsonObject.put("email_address", email);
            jsonObject.put("user_id", userId);
            if (buffer != null) {
                // Base64.DEFAULT inserts line breaks into the encoding, and JSONObject escapes
                // them inside the string value.
                jsonObject.put("profile_image", Base64.encodeToString(buffer, Base64.DEFAULT));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", jsonObject.toString());

        return params;
    }

    /**
     * On success the dialog's action finishes this activity and returns to the previous screen; on
     * failure response_msg is shown and the form stays open.
     */
    private void initCallbackEditUserProfile() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String tag, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String STATUS = jsonObject.getString("response_status");
                    String MESSAGE = jsonObject.getString("response_msg");

                    if (STATUS.equalsIgnoreCase("success")) {
                        Utils.showDialogAction(context, getString(R.string.your_profile_details), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();

                            }
                        });
                    } else {
                        Utils.showDialog(context, MESSAGE);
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
     * Empty implementation required by OnFragmentInteractionListener.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    /**
     * Picks the branch by comparing label text rather than index, so the three labels must stay
     * distinct; request codes 1 and 2 tell onActivityResult how to decode.
     */
    private void selectImage() {
        final CharSequence[] options = {getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(R.string.add_photo);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getString(R.string.take_photo))) {
                    Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes to temp.jpg at the root of external storage, and
                    // onActivityResult reads back the same path.
                    File file = new File(Environment.getExternalStorageDirectory(),"temp.jpg");
                    takePicture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    startActivityForResult(takePicture, 1);
                } else if (options[item].equals(getString(R.string.choose_from_gallery))) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, 2);
                } else if (options[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    /** Takes the photo from the camera (1) or the gallery (2), shows it and keeps it as JPEG for the update. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the earlier bitmap and buffer, so a photo picked before is still
        // sent.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            // Any code other than 1 is treated as a gallery result and decoded from the content
            // stream behind the returned data URI.
            bitmap = requestCode == 1 ? BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg").getPath())
                    : BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        userImgprof.setImageBitmap(bitmap);
        stream = new ByteArrayOutputStream();
        // Re-encodes at quality 90 as JPEG, whatever the source format, and buffer holds the whole
        // encoded image until the next pick.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        buffer = stream.toByteArray();
    }

    /**
     * Asks for camera and storage write together: both granted opens the picker, a permanent
     * denial of either opens the settings dialog, and a plain denial does nothing.
     */
    private void requestCameraPermission() {
        Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    selectImage();
                } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    // permission is denied permanently, navigate user to app settings
                    showPermissionsAlert();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continues without showing a rationale, so the system prompt is shown again.
                permissionToken.continuePermissionRequest();
            }
        }).check();

    }

    /**
     * The positive button opens the app's settings through CameraUtils; the negative button's
     * handler is empty, so the dialog just closes.
     */
    private void showPermissionsAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.permission_required));
        builder.setMessage(getString(R.string.camera_needs_few_permission));

        builder.setPositiveButton(getString(R.string.goto_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CameraUtils.openSettings(ProfileEditActivity.this);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Runs the back action, then still returns the superclass result.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Drawer items reuse the HomeActivity routing with CLEAR_TOP and a "callFrag" value; every
     * selection closes the drawer, and returning false leaves the item unmarked as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()){

            case R.id.monportefeuille:
                Intent iwalletfrag = new Intent(ProfileEditActivity.this, HomeActivity.class);
                iwalletfrag.putExtra("callFrag", "walletfrag");
                iwalletfrag.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iwalletfrag);

                break;

            case R.id.myorders:
                Intent imyorders = new Intent(ProfileEditActivity.this, HomeActivity.class);
                imyorders.putExtra("callFrag", "Order");
                imyorders.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(imyorders);
                break;

        }


        drawerLayout.closeDrawer(Gravity.END);
        return false;
    }



    /**
     * Empty implementation required by OnFragmentInteractionListener.
     */
    @Override
    public void replaceFragment(Fragment fragment) {

    }

    /**
     * Empty implementation required by OnFragmentInteractionListener.
     */
    @Override
    public void setSelection(int position) {

    }
}
