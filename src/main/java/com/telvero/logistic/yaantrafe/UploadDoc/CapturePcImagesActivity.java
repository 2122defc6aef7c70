/*
 * Collects six device photos, front, back and four sides, and returns them together. Tapping a
 * slot opens CaptureImageFromGalleryOrCameraActivity in camera mode with proof types PHONEIMG1 to
 * PHONEIMG6 and request codes 1 to 6. onActivityResult stores the returned IMAGE_PATH in that
 * slot's path field and loads it into the slot with Picasso. The OK button returns the paths as
 * IMAGE_PATH1 to IMAGE_PATH6 only once every slot has one, and cancel closes without setting a
 * result.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.telvero.logistic.yaantrafe.R;

public class CapturePcImagesActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView frontImage, backImage, side1Image, side2Image, side3Image, side4Image;
    Button okButton, cancelButton;
    /**
     * Request codes 1 to 6 tie each result back to its slot, so they must stay distinct and match
     * the cases in onClick.
     */
    int frontRequest = 1,
            backRequest = 2,
            side1Request = 3,
            side2Request = 4,
            side3Request = 5,
            side4Request = 6;
    /**
     * An empty string means the slot has no image yet, and the OK check in onClick relies on this.
     */
    String frontPath = "", backPath = "", side1Path = "", side2Path = "", side3Path = "", side4Path = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each block handles one request code. A result counts only with RESULT_OK and a "result"
        // extra of "1"; otherwise the slot keeps its old path and image.
        if (requestCode == frontRequest) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                if (result.equals("1")) {
                    // A later capture for the same slot overwrites the earlier path.
                    frontPath = data.getStringExtra("IMAGE_PATH");
                    try {

                        // Picasso shows progress_animation while loading and ic_no_brand if the
                        // path fails to load; the path stays stored in either case.
                        Picasso.with(this).load(frontPath)
                                .error(R.drawable.ic_no_brand)
                                .placeholder(R.drawable.progress_animation)
                                .into(frontImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Same handling as the front slot, for the back image and backPath.
        if (requestCode == backRequest) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                if (result.equals("1")) {
                    backPath = data.getStringExtra("IMAGE_PATH");
                    try {

                        Picasso.with(this).load(backPath)
                                .error(R.drawable.ic_no_brand)
                                .placeholder(R.drawable.progress_animation)
                                .into(backImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Same handling, for side 1 and side1Path.
        if (requestCode == side1Request) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                if (result.equals("1")) {
                    side1Path = data.getStringExtra("IMAGE_PATH");
                    try {

                        Picasso.with(this).load(side1Path)
                                .error(R.drawable.ic_no_brand)
                                .placeholder(R.drawable.progress_animation)
                                .into(side1Image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Same handling, for side 2 and side2Path.
        if (requestCode == side2Request) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                if (result.equals("1")) {
                    side2Path = data.getStringExtra("IMAGE_PATH");
                    try {

                        Picasso.with(this).load(side2Path)
                                .error(R.drawable.ic_no_brand)
                                .placeholder(R.drawable.progress_animation)
                                .into(side2Image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Same handling, for side 3 and side3Path.
        if (requestCode == side3Request) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                if (result.equals("1")) {
                    side3Path = data.getStringExtra("IMAGE_PATH");
                    try {

                        Picasso.with(this).load(side3Path)
                                .error(R.drawable.ic_no_brand)
                                .placeholder(R.drawable.progress_animation)
                                .into(side3Image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Same handling, for side 4 and side4Path.
        if (requestCode == side4Request) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                if (result.equals("1")) {
                    side4Path = data.getStringExtra("IMAGE_PATH");
                    try {

                        Picasso.with(this).load(side4Path)
                                .error(R.drawable.ic_no_brand)
                                .placeholder(R.drawable.progress_animation)
                                .into(side4Image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_pc_images);
        frontImage = findViewById(R.id.front_img);
        backImage = findViewById(R.id.back_img);
        side1Image = findViewById(R.id.side_img1);
        side2Image = findViewById(R.id.side_img2);
        side3Image = findViewById(R.id.side_img3);
        side4Image = findViewById(R.id.side_img4);
        okButton = findViewById(R.id.img_ok_btn);
        cancelButton = findViewById(R.id.img_cancel_btn);

        // This activity is the single click listener for all six images and both buttons, and
        // onClick tells them apart by view id.
        frontImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        side1Image.setOnClickListener(this);
        side2Image.setOnClickListener(this);
        side3Image.setOnClickListener(this);
        side4Image.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // intent stays null for the two buttons, so only image taps start a capture at the end of
        // onClick.
        Intent intent = null;
        int request = 0;
        switch (v.getId()) {
            case R.id.front_img:
                intent=new Intent(this, CaptureImageFromGalleryOrCameraActivity.class);
                // ProofType numbering follows the slot order: front is 1, back is 2, and the sides
                // are 3 to 6.
                intent.putExtra("ProofType","PHONEIMG1");
                intent.putExtra("WhichOpen","CAMERA");
                request = frontRequest;
                break;
            case R.id.back_img:
                intent=new Intent(this, CaptureImageFromGalleryOrCameraActivity.class);
                intent.putExtra("ProofType","PHONEIMG2");
                intent.putExtra("WhichOpen","CAMERA");
                request = backRequest;
                break;
            case R.id.side_img1:
                intent=new Intent(this, CaptureImageFromGalleryOrCameraActivity.class);
                intent.putExtra("ProofType","PHONEIMG3");
                intent.putExtra("WhichOpen","CAMERA");
                request = side1Request;
                break;
            case R.id.side_img2:
                intent=new Intent(this, CaptureImageFromGalleryOrCameraActivity.class);
                intent.putExtra("ProofType","PHONEIMG4");
                intent.putExtra("WhichOpen","CAMERA");
                request = side2Request;
                break;
            case R.id.side_img3:
                intent=new Intent(this, CaptureImageFromGalleryOrCameraActivity.class);
                intent.putExtra("ProofType","PHONEIMG5");
                intent.putExtra("WhichOpen","CAMERA");
                request = side3Request;
                break;
            case R.id.side_img4:
                intent=new Intent(this, CaptureImageFromGalleryOrCameraActivity.class);
                intent.putExtra("ProofType","PHONEIMG6");
                intent.putExtra("WhichOpen","CAMERA");
                request = side4Request;
                break;

            case R.id.img_ok_btn:
                // Slots are checked in display order, and only the first empty one is reported.
                // For example, with front and back set but side 1 empty, the toast says Select
                // Side 1 Image.
                String msg = "";
                if (frontPath.isEmpty()) {
                    msg = "Select Front Image";
                } else if (backPath.isEmpty()) {
                    msg = "Select Back Image";
                } else if (side1Path.isEmpty()) {
                    msg = "Select Side 1 Image";
                } else if (side2Path.isEmpty()) {
                    msg = "Select Side 2 Image";
                } else if (side3Path.isEmpty()) {
                    msg = "Select Side 3 Image";
                } else if (side4Path.isEmpty()) {
                    msg = "Select Side 4 Image";
                } else {
                    Intent intent1 = new Intent();
                    // A "result" of "1" matches what this activity itself expects back from the
                    // capture screen.
                    intent1.putExtra("result", "1");
                    intent1.putExtra("IMAGE_PATH1", frontPath);
                    intent1.putExtra("IMAGE_PATH2", backPath);
                    intent1.putExtra("IMAGE_PATH3", side1Path);
                    intent1.putExtra("IMAGE_PATH4", side2Path);
                    intent1.putExtra("IMAGE_PATH5", side3Path);
                    intent1.putExtra("IMAGE_PATH6", side4Path);

                    setResult(RESULT_OK, intent1);
                    finish();
                    // Returning here skips the toast after the checks.
                    return;
                }
                Constants.AppUtils.showCustomToast(this, msg);
                break;

            case R.id.img_cancel_btn:
                // There is no setResult here, so the caller receives RESULT_CANCELED with no data.
                finish();
                return;
        }

        // This is reached after a slot tap or a failed OK check, and only slot taps set an intent.
        if (intent != null) {
            startActivityForResult(intent, request);
        }
    }
}
