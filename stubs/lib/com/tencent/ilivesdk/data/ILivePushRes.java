// Plain stand-in: the result of a stream push (never pushed here).
package com.tencent.ilivesdk.data;

public class ILivePushRes {
}
