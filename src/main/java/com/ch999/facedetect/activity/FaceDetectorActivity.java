package com.ch999.facedetect.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * The face check screen. The face-detection engine is not part of this build, so it tells the
 * user so and closes without a result.
 */
public class FaceDetectorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "人脸识别暂不可用", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
