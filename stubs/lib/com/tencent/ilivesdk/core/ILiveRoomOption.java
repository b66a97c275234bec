// Plain stand-in: the options of a room to join; no member video events happen here, so the listener is not kept.
package com.tencent.ilivesdk.core;

import com.tencent.ilivesdk.ILiveMemStatusLisenter;

public class ILiveRoomOption {

    public ILiveRoomOption(String hostId) {
    }

    public ILiveRoomOption setRoomMemberStatusLisenter(ILiveMemStatusLisenter lisenter) {
        return this;
    }
}
