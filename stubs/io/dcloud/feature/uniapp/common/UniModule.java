// Stand-in for the uni-app runtime's module base class: the runtime creates a module and hands it
// the SDK instance it runs in through mUniSDKInstance.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.AbsSDKInstance;

public abstract class UniModule {
    public AbsSDKInstance mUniSDKInstance;
}
