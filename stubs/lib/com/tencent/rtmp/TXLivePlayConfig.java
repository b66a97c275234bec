// Plain stand-in: player settings (none are set by the callers).
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
