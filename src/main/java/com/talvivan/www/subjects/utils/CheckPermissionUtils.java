/*
 * Probes whether the app can record audio by opening a microphone AudioRecord with the class's
 * static settings and trying to start it. The settings are 44100 Hz, stereo and 16-bit PCM. If the
 * recorder does not reach the recording state, a dialog offers to open the system app-management
 * screen and the method returns false. Otherwise recording is stopped and it returns true, and the
 * recorder is released on both paths.
 */
package com.talvivan.www.subjects.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class CheckPermissionUtils {
    public static int sampleRateInHz = 44100; //采样率
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO; //录制的声音通道：双声道即立体声
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT; //音频数据格式：PCM16 位每个样本
    public static int bufferSizeInBytes = 0 ; //指定缓冲区大小，调用AudioRecord类的getMinBufferSize方法可以获得

    public static int audioSource = MediaRecorder.AudioSource.MIC; //音频输入设备：麦克风

    public static boolean isHasPermission(final Context context){
        bufferSizeInBytes = 0;
        // Recomputed on each call from the current static settings; getMinBufferSize returns a
        // negative error code for an unsupported combination.
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig,
                audioFormat);
        //创建AudioRecord
        AudioRecord audioRecord = new AudioRecord(audioSource,sampleRateInHz,channelConfig,audioFormat,bufferSizeInBytes);

        // startRecording throws IllegalStateException if the recorder did not initialize; the
        // exception is only logged, and the state check below decides the result.
        try {
            //开始录音
            audioRecord.startRecording();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }


        //如果未开启录音权限 则录音状态不是正在录音
        if(audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING ){
            // The given context both builds this dialog and launches the settings screen from its
            // positive button.
            new AlertDialog.Builder(context).setTitle("提示")
                    .setMessage("经检测语音权限未开启，设置方法：三方手机管理(应用宝、360)->安全->权限管理程序->应用程序->勾选语音权限。或去设置中心找到应用设置权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent localIntent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
                    context.startActivity(localIntent);
                }
            }).show();



            // No stop call on this path, since the recorder never reached the recording state.
            audioRecord.release();
            return false;
        }else{
            //关闭资源
            audioRecord.stop();
            audioRecord.release();
            return true;
        }

    }

}
