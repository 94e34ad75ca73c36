/*
 * Landscape screen that shows the back camera's live preview under a ProtractorView. onCreate
 * checks the camera permission. If it is missing, it requests it with code 100 and returns, and
 * onRequestPermissionsResult repeats the camera setup when the permission is granted. Both paths
 * get a ProcessCameraProvider asynchronously and call bindPreview on the main executor.
 * bindPreview ties a preview use case to this activity's lifecycle.
 */
package com.lanlavel.mfjys.ui.main.fragment;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Size;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.lanlavel.mfjys.R;

import app.analytics.AppUtils;

import java.util.concurrent.ExecutionException;

public class ProtractorCameraActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public PreviewView previewView;
    /**
     * Kept as a field because the listener lambda reads it back to call get() once the future has
     * completed.
     */
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the activity to landscape before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.feature_activity_protractor);

        // 展示插屏广告
        AppUtils.showInterstitialAd(this, "detailOpenInsert");

        previewView = findViewById(R.id.previewView);
        ProtractorView protractorView = findViewById(R.id.protractorView);
        ImageView backButton = findViewById(R.id.backButton);

        // 返回按钮点击事件
        backButton.setOnClickListener(v -> finish());

        // 检查相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, 100);
            // Returning here skips camera setup, so the preview is bound later only if the
            // permission result is a grant.
            return;
        }

        // 初始化相机
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor once the provider is ready, so bindPreview and
        // its lifecycle binding happen on the main thread.
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                // 忽略异常
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Builds a preview that asks for a 1280x720 target, requires the back-facing lens and sends
     * frames into previewView. Binding to this activity makes the camera start and stop with its
     * lifecycle.
     */
    public final void bindPreview(ProcessCameraProvider cameraProvider) {
        // 设置预览配置
        Preview preview = new Preview.Builder()
                .setTargetResolution(new Size(1280, 720))
                .build();

        // 选择后置摄像头
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();

        // 连接预览到视图
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // 绑定到生命周期
        cameraProvider.bindToLifecycle(this, cameraSelector, preview);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 matches the request code used in onCreate. Only the first result is checked because
        // only one permission is requested. On a denial nothing is bound and no preview appears.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，重新绑定相机
                cameraProviderFuture = ProcessCameraProvider.getInstance(this);
                cameraProviderFuture.addListener(() -> {
                    try {
                        ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                        bindPreview(cameraProvider);
                    } catch (ExecutionException | InterruptedException e) {
                        // 忽略异常
                    }
                }, ContextCompat.getMainExecutor(this));
            }
        }
    }
}
