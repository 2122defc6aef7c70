/*
 * Shows a signature pad whose Save and Clear buttons stay disabled until SignatureStateListener
 * sees a signature; their clicks go to SignatureSubmitListener and SignatureClearListener.
 * uploadSignature sends the named file to the upload URL held in Splash, with AppType set to
 * "logistic", behind an upload progress indicator. SignatureUploadCallback gets the result
 * together with the activity that was passed in.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.telvero.logistic.yaantrafe.R;
import com.telvero.logistic.yaantrafe.Splash;

import java.util.HashMap;
import java.util.Map;

import Constants.AppUtils;
import service.FileUploadClient;

public class SignatureUploadActivity extends AppCompatActivity {

    SignaturePad signaturePad;
    Button saveButton, clearButton;
    ImageView imageView ;

    /**
     * The activity argument, not this, is used as the context for the progress indicator and the
     * upload client.
     */
    public void uploadSignature(Activity activity, String fileName, String filePath) {
        AppUtils.showProgress(activity, "Uploading...");
        String url = Splash.uploadFileUrl;
        Map<String, String> params = new HashMap<>();
        params.put("AppType", "logistic");
        FileUploadClient.getInstance(activity).new UploadTask(
                url, params, fileName, filePath,
                new SignatureUploadCallback(this, activity)).execute();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_upload);
        signaturePad = (SignaturePad) findViewById(R.id.signaturePad);
        saveButton = (Button) findViewById(R.id.saveButton);
        clearButton = (Button) findViewById(R.id.clearButton);
        imageView = (ImageView) findViewById(R.id.myImageView);
        // Both buttons start disabled because the pad starts empty, and SignatureStateListener
        // enables them once a signature is drawn.
        saveButton.setEnabled(false);
        clearButton.setEnabled(false);
        signaturePad.setOnSignedListener(new SignatureStateListener(this));
        saveButton.setOnClickListener(new SignatureSubmitListener(this));
        clearButton.setOnClickListener(new SignatureClearListener(this));
    }
}
