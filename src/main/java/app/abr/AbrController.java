/*
 * Declares the controls for an adaptive-bitrate module built on the abrmodule types: setup through
 * init, listener and device wiring, parameter maps, start, pause and release, video size, and
 * reading the current or last ABRResult.
 */
package app.abr;

import com.bytedance.vcloud.abrmodule.ABRResult;
import com.bytedance.vcloud.abrmodule.IABRInfoListener;
import com.bytedance.vcloud.abrmodule.IDeviceInfo;
import com.bytedance.vcloud.abrmodule.IInitParams;
import com.bytedance.vcloud.abrmodule.IPlayStateSupplier;

import java.util.Map;

public interface AbrController {
    void init(IInitParams initParams, IPlayStateSupplier playStateSupplier);

    void setInfoListener(IABRInfoListener listener);

    void setDeviceInfo(IDeviceInfo deviceInfo);

    void setParams(Map params, Map setting);

    void release();

    void pause();

    void start();

    void setVideoSize(int width, int height);

    ABRResult getResult();

    ABRResult getLastResult();
}
