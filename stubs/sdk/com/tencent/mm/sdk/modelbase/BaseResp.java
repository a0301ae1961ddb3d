/* Stand-in for the WeChat SDK's BaseResp (billing is not rebuilt here): WeChat's answer, by type and error code. */
package com.tencent.mm.sdk.modelbase;

/**
 * Concrete here, unlike the SDK's abstract BaseResp, and without its errStr.
 */
public class BaseResp {
    public int errCode;
    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }
}
