/*
 * Handles one push event for publisher f: some event codes first change the publisher's video
 * settings, and then the event is passed to h.onPushEvent when h is non-null. Codes 1005 and 1006
 * are acted on only while n is true. They read a bitrate from EVT_PARAM1, and 1005 also reads a
 * resolution from EVT_PARAM2. Both values are stored on e and applied through d, l or s. Code
 * -1310 calls k(), and 1103 turns off hardware acceleration on e and passes e back through a(e).
 */
package com.tencent.rtmp;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.tencent.rtmp.video.z;

final class PushEventRunnable implements Runnable{
    PushEventRunnable(f turbopublisher, int eventCode, Bundle eventParams) {
        publisher = turbopublisher;
        this.eventCode = eventCode;
        this.eventParams = eventParams;
    }

    final f publisher;
    final int eventCode;
    final Bundle eventParams;
    @Override
    public final void run() {
        // For 1005 only the first matching branch gets the new settings: d wins, then l (only when
        // e is also set), then s. A missing or negative resolution (default -1) returns before the
        // end of run, so h is not notified of that event either.
        if (eventCode == 1005 && publisher.n) {
            int bitrate = eventParams.getInt("EVT_PARAM1", 0);
            int resolution = eventParams.getInt("EVT_PARAM2", -1);
            if (resolution < 0)
                return;
            if (publisher.e != null)
                publisher.e.mVideoResolution = resolution;
            if (publisher.e != null)
                publisher.e.mVideoBitrate = bitrate;

            if (publisher.d != null) {
                // The z.b built by a(false, false) is handed to d, and the log records the values
                // that were just stored on e.
                z.b param = publisher.a(false, false);
                publisher.d.a(param);
                TXLog.w("TXLivePublisher", "switch mScreenCapture resolution to " + resolution + ",bitrate to " + bitrate);
            } else if(publisher.l != null && publisher.e != null) {
                // l is checked again after n() and, if it is now null, is taken from
                // j.getBeautySurfaceView() before the beauty view is enabled.
                publisher.n();
                //视图恢复
                if(null==publisher.l){
                    publisher.l= publisher.j.getBeautySurfaceView();//获取美颜
                }
                publisher.j.setUseBeautyView(true);//打开美颜
                // The layout request runs later through i.post, not inline. For one specific
                // Build.MODEL the view is set INVISIBLE and then VISIBLE.
                publisher.i.post(new Runnable() {
                    public void run() {
                        publisher.j.requestLayout();//请求布局
                        if ("OPPO X9006".equals(Build.MODEL)) {
                            publisher.l.setVisibility(View.INVISIBLE);
                            publisher.l.setVisibility(View.VISIBLE);
                        }
                    }
                });
                //美颜恢复
                publisher.l.b(publisher.e.mBeautyLevel);//setBeautyLevel
                publisher.l.c(publisher.e.mWhiteningLevel);//setWhiteningLevel
                TXLog.w("TXLivePublisher", "switch mBeautySurface resolution to "
                        + resolution + ",bitrate to " + bitrate);
            } else if(publisher.s != null){//rawbufferpublisher
                // The second flag passed to a is true unless r equals 3; the first is always true
                // in this branch.
                z.b param = publisher.a(true, publisher.r != 3);
                publisher.s.a(param);
                TXLog.w("TXLivePublisher", "switch mRawBufferPublisher resolution to "
                        + resolution + ",bitrate to " + bitrate);
            }
        } else if (eventCode == 1006 && publisher.n) {
            // 内部进行码率的调整
            int bitrate = eventParams.getInt("EVT_PARAM1", 0);
            if (publisher.e != null)
                publisher.e.mVideoBitrate = bitrate;
            // Unlike 1005, a bitrate-only change reaches every target that is non-null, so d, l
            // and s may all receive it.
            if (publisher.d != null){
                publisher.d.a(bitrate);
                TXLog.w("TXLivePublisher", "change mScreenCapture bitrate to " + bitrate);
            }
            if(publisher.l != null){
                publisher.l.d(bitrate);
                TXLog.w("TXLivePublisher", "change mBeautySurface bitrate to " + bitrate);
            }
            if(publisher.s != null){
                publisher.s.a(bitrate);
                TXLog.w("TXLivePublisher", "change mRawBufferPublisher bitrate to " + bitrate);
            }
        } else if (eventCode == -1310) {
            // This branch does not depend on n.
            publisher.k();

        } else if (eventCode == 1103) {
            // The setting is changed on e, and e is then passed back through a(e).
            publisher.e.setHardwareAcceleration(false);
            publisher.a(publisher.e);
        }
        // Forwarding comes after the handling above, so h sees the event after the publisher's
        // state has changed; for -1307, a() also runs before h is told.
        if (publisher.h != null) {
            if (eventCode == -1307) {
                publisher.a();
            }
            publisher.h.onPushEvent(eventCode, eventParams);
        }
    }
}
