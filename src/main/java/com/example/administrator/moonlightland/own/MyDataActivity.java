/*
 * Lets the user edit a nickname and replace the avatar image, and saves both to a server through
 * Api.excuteUpload. A new avatar starts in the bottom dialog and goes through the camera or
 * gallery, then CropActivity, then onActivityResult. That callback decodes the cropped image,
 * writes it to a JPEG file and uploads it. The token and username come from the "filename"
 * preferences, while the nickname and avatar location are kept through SharedPreferenceTools under
 * "nickName" and "img_avatar". showPhotoDialog sets the dialog field and onClick dismisses it, so
 * the dialog must be shown before its buttons can act.
 */
package com.example.administrator.moonlightland.own;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.base.BaseActivity;
import com.example.administrator.moonlightland.network.Api;
import com.example.administrator.moonlightland.network.OnRequestDataListener;
import com.example.administrator.moonlightland.network.SFProgrssDialog;
import com.example.administrator.moonlightland.tools.SharedPreferenceTools;
import com.isseiaoki.simplecropview.util.Utils;
import com.loopj.android.http.RequestParams;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MyDataActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.text_top_title)
    TextView topTitle;
    @BindView(R.id.edit_nick)
    TextView userName;
    @BindView(R.id.text_top_right)
    TextView text_top_right;
    /*拍照和图片获取码*/
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Request codes: onActivityResult tells gallery, camera and crop results apart by these values
     * together with RESULT_REQUEST_CODE, so all of them must stay distinct.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int SELECT_PIC_KITKAT = 3;
    /**
     * The camera output file has a fixed name, so each capture overwrites the last one and
     * onActivityResult can rebuild the same path without extra state.
     */
    private final String IMAGE_FILE_NAME = "face.jpg";
    private Button photoButton;
    private Button chooseButton;
    private Button cancelButton;
    private AlertDialog dialog;

    public static final int RESULT_REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topTitle.setText("资料修改");
        text_top_right.setText("保存");
        SharedPreferences sharedPreferences = getSharedPreferences("filename", MODE_PRIVATE);
        // Shows the stored username at first; onResume then replaces it with the saved nickname.
        String username = sharedPreferences.getString("username", null);//读入用户名
        if(username!=null){
            userName.setText(username);
        }
        String imgFile = SharedPreferenceTools.getInstance(MyDataActivity.this).getString("img_avatar");
        // A stored value containing "http" is loaded as a remote URL; anything else is treated as
        // a local file path, such as the JPEG written by uploadPic.
        if(imgFile.contains("http")){
            Log.v("devlog","load imgeFile1");
            setAvatar(imgFile);
        }
        else{
            Log.v("devlog","load imgeFile2");
            File file = new File(imgFile);
            setAvatar(file);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so the field shows the nickname
        // last saved by saveNickname.
        String name = SharedPreferenceTools.getInstance(MyDataActivity.this).getString("nickName");
        userName.setText(name);
    }
    @Override
    public int getLayoutResource() {
        return R.layout.activity_my_data;
    }

    @OnClick(R.id.photo_head)
    public void setHeadPhoto(){
        showPhotoDialog();
    }
    //点击保存按钮
    @OnClick(R.id.text_top_right)
    public void saveNickname(){
        // Sends the token and, when the field is not empty, the new username; an empty field sends
        // the token alone.
        RequestParams params = new RequestParams();
        SharedPreferences preferences = this.getSharedPreferences("filename", MODE_PRIVATE);
        String token = preferences.getString("token",null);
        params.put("token",token);
        if (!TextUtils.isEmpty(userName.getText())) {
            params.put("username",userName.getText());
        }
        Api.excuteUpload(MyDataActivity.this, params,null, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                Log.v("devlog","upload pic success code="+code);
                // The server reply is expected to hold the accepted nickname under data.nickname.
                // It is stored so that onResume shows it, and the screen closes only on success.
                String nickName = data.getJSONObject("data").getString("nickname");
                Log.v("devlog","nickName="+nickName);
                SharedPreferenceTools.getInstance(MyDataActivity.this).putString("nickName",nickName);
                finish();
            }

            @Override
            public void requestFailure(int code, String msg) {
                Log.v("devlog","upload pic fail code-"+code);
            }
        });
    }
    //做一个自定义的dialog
    @SuppressLint("RestrictedApi")
    private void showPhotoDialog() {
        // Each call builds a new dialog and stores it in the field, so onClick can dismiss the one
        // currently showing.
        dialog = new AlertDialog.Builder(new ContextThemeWrapper(
                MyDataActivity.this, R.style.MyAlertDialog)).create();
        View view = LayoutInflater.from(this).inflate(R.layout.head_photo_dialog, null);
        photoButton = view.findViewById(R.id.photo);
        chooseButton = view.findViewById(R.id.choose_pic);
        cancelButton = view.findViewById(R.id.cancel);
        photoButton.setOnClickListener(this);
        chooseButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        dialog.setView(view);
        // Gravity is set before show so the dialog appears at the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.photo://点击拍照
                Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 判断存储卡是否可以用，可用进行存储
                if (hasSdcard()) {
                    // EXTRA_OUTPUT tells the camera app to write the full photo to face.jpg in
                    // external storage instead of returning a thumbnail; the CAMERA_REQUEST_CODE
                    // branch of onActivityResult reads that file back.
                    intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                }
                startActivityForResult(intentFromCapture,
                        CAMERA_REQUEST_CODE);
                dialog.dismiss();
                break;
            case R.id.choose_pic://从相册中去获取
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                Log.v("devlog","click choosePic");
                intent.setType("image/*");
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
                    startActivityForResult(intent, IMAGE_REQUEST_CODE);
                }
                else{
                    startActivityForResult(intent,IMAGE_REQUEST_CODE);
                }
                dialog.dismiss();
                break;
            case R.id.cancel://点击取消
                dialog.dismiss();
                break;
        }
    }


    private boolean hasSdcard(){
        return true;
    }

    @OnClick(R.id.image_top_back)
    public void back(){
        finish();
    }
    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {

        if (uri == null) {
            Log.i("devlog", "The uri is not exist.");
        } else {
            Log.v("devlog","startPhotoZoom uri ="+uri);

            // CropActivity returns under RESULT_REQUEST_CODE, which routes the cropped image to
            // setImageToView.
            CropActivity.newInstanceForResult(this, uri, RESULT_REQUEST_CODE);
        }
    }

    /**
     *
     * 选择图片后的回调方法实现
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //未取消时处理结果
        if (resultCode != RESULT_CANCELED) {
            // Control passes through here twice for a new avatar: first the gallery or camera
            // result goes to startPhotoZoom, then the crop result goes to setImageToView. A
            // cancelled result at either step ends the flow.
            switch (requestCode) {
                // 如果是直接从相册获取
                case IMAGE_REQUEST_CODE:
                    startPhotoZoom(data.getData());
                    break;
                case CAMERA_REQUEST_CODE:
                    if (hasSdcard()) {
                        File tempFile = new File(
                                Environment.getExternalStorageDirectory(),
                                IMAGE_FILE_NAME);
                        startPhotoZoom(Uri.fromFile(tempFile));

                    }
                    break;
                case RESULT_REQUEST_CODE:
                    if (data != null) {
                        try {
                            setImageToView(data);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 保存裁剪之后的图片数据
     * @param data
     */
    protected void setImageToView(Intent data) throws FileNotFoundException {
        Bundle extras = data.getExtras();
        if (extras != null) {
            // The crop screen returns the image location as a Uri extra named "uri".
            Uri uri = extras.getParcelable("uri");
            InputStream is = null;
            try {
                is = getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize shrinks the decoded image by that factor on each side. For example, a
            // value of 2 turns a 4000x3000 image into 2000x1500. The helper receives 1024 as its
            // size argument.
            options.inSampleSize = Utils.calculateInSampleSize(this, uri, 1024);    //resize it
            options.inJustDecodeBounds = false;

            // The stream is closed right after decoding because the bitmap no longer needs it.
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            uploadPic(bitmap);
        }
    }
    //上传图片
    private void uploadPic(Bitmap bitmap) throws FileNotFoundException {
        // Each upload file is named with a millisecond timestamp, such as <millis>.jpg in the
        // external storage root, so successive avatars get separate files.
        File temp = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),System.currentTimeMillis()+".jpg");
        // 文件没保存下来
        if(!temp.exists()){
            try {
                temp.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(temp);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            //  格式为 JPEG
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails, nothing is uploaded and the stored avatar path stays unchanged.
            return;
        }
        SharedPreferences sharedPreferences = this.getSharedPreferences("filename", MODE_PRIVATE);
        String token = sharedPreferences.getString("token",null);
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("img",temp );
        Log.v("devlog","temp="+temp );
        // The new path is saved before the request, so it is kept even if the upload fails;
        // success saves it again and shows it.
        SharedPreferenceTools.getInstance(MyDataActivity.this).putString("img_avatar",temp.toString());
        // The progress dialog is passed to Api.excuteUpload along with the listener.
        SFProgrssDialog progressDialog = SFProgrssDialog.show(MyDataActivity.this,"请稍后...");
        Api.excuteUpload(MyDataActivity.this, params, progressDialog, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                Log.v("devlog","upload pic success code="+code);
                SharedPreferenceTools.getInstance(MyDataActivity.this).putString("img_avatar",temp.toString());
                MyDataActivity.this.setAvatar(temp);
            }

            @Override
            public void requestFailure(int code, String msg) {
                Log.v("devlog","upload pic fail code-"+code);
                // The server's message is shown to the user, and the avatar on screen keeps its
                // old image.
                Toast.makeText(MyDataActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }
    @BindView(R.id.head_icon)
    ImageView mImageUserAvatar;
    /**
     * Both overloads fall back to the default head image when Glide cannot load the source. The
     * File form is used for local JPEGs and the String form for URLs.
     */
    public void setAvatar(File file) {
        // 动态加载图片
        Glide.with(this).load(file).error(R.mipmap.head).into(mImageUserAvatar);
    }
    public void setAvatar(String file) {
        // 动态加载图片
        Glide.with(this).load(file).error(R.mipmap.head).into(mImageUserAvatar);
    }
    @Override
    protected void onDestroy() {
        if (!TextUtils.isEmpty(userName.getText())) {
            JSONObject requestParams = new JSONObject();
        }
        super.onDestroy();
    }
}
