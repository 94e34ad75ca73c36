/*
 * Turns gravity readings into a tilt display. It prefers the gravity sensor and falls back to the
 * accelerometer. It listens only between onResume and onPause. Each event's x, y and z components
 * become two angles. The angles move the LevelView dot, kept within the outer ring, and are shown
 * as text. The dot offset comes from LevelView's radii, so the view must already have been sized
 * by layout.
 */
package com.lanlavel.mfjys.ui.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.lanlavel.mfjys.R;
import com.lanlavel.mfjys.ui.LevelView;

import app.analytics.AppUtils;

import java.util.Locale;

public class LevelActivity extends AppCompatActivity implements SensorEventListener {
    public LevelView levelView;
    public TextView xAngleText;
    public TextView yAngleText;
    public SensorManager sensorManager;
    public Sensor sensor;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_activity_level);

        // 获取组件
        levelView = findViewById(R.id.levelView);
        xAngleText = findViewById(R.id.xAngleText);
        yAngleText = findViewById(R.id.yAngleText);
        backButton = findViewById(R.id.back_button);

        // 初始化传感器
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Log.d("LevelActivity", "传感器管理器初始化成功");
            // The gravity sensor leaves out linear acceleration, so the accelerometer is only the
            // fallback. If neither sensor exists, sensor stays null and onResume never registers a
            // listener.
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            if (sensor == null) {
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (sensor != null) {
                    Log.d("LevelActivity", "加速度传感器初始化成功");
                } else {
                    Log.e("LevelActivity", "没有可用的传感器");
                }
            } else {
                Log.d("LevelActivity", "重力传感器初始化成功");
            }
        } else {
            Log.e("LevelActivity", "传感器管理器初始化失败");
        }

        // 设置沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        // 返回按钮点击事件
        backButton.setOnClickListener(v -> finish());

        // 展示插屏广告
        AppUtils.showInterstitialAd(this, "detailOpenInsert");
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (sensorManager != null && sensor != null) {
            Log.d("LevelActivity", "注册传感器监听");
            // Registration happens in onResume and removal in onPause, so events arrive only while
            // the screen is in front. unregisterListener(this) drops every sensor this listener
            // was registered for.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            Log.e("LevelActivity", "无法注册传感器监听，传感器管理器或传感器为null");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Log.d("LevelActivity", "传感器数据变化，传感器类型：" + event.sensor.getType());
        if (event.sensor.getType() == Sensor.TYPE_GRAVITY || 
            event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            Log.d("LevelActivity", "传感器数据：x=" + x + ", y=" + y + ", z=" + z);

            // 计算倾斜角度
            double xAngle = Math.atan2(y, z) * 180 / Math.PI;
            double yAngle = Math.atan2(x, z) * 180 / Math.PI;
            Log.d("LevelActivity", "计算角度：xAngle=" + xAngle + ", yAngle=" + yAngle);

            // 更新水平仪视图，小球偏移限制在外圈内
            float maxOffset = levelView.outerRadius - levelView.dotRadius;
            // The sine turns a tilt into a fraction of maxOffset: with maxOffset 128 and xAngle
            // 30°, offsetY is 0.5*128 = 64. The x angle drives the vertical offset and the y angle
            // drives the horizontal one.
            float offsetY = (float) Math.sin(Math.toRadians((float) xAngle)) * maxOffset;
            float offsetX = (float) Math.sin(Math.toRadians((float) yAngle)) * maxOffset;
            // The offset is limited to ±maxOffset and then shifted by the center into absolute
            // view coordinates.
            levelView.dotX = Math.max(-maxOffset, Math.min(maxOffset, offsetX)) + levelView.centerX;
            levelView.dotY = Math.max(-maxOffset, Math.min(maxOffset, offsetY)) + levelView.centerY;
            levelView.invalidate();

            // 添加角度显示
            xAngleText.setText(String.format(Locale.getDefault(), "X: %.1f°", xAngle));
            yAngleText.setText(String.format(Locale.getDefault(), "Y: %.1f°", yAngle));
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 不需要处理精度变化
    }

}
