/*
 * Runs NotificationListenerModule's JS methods on the JVM as the uni-app bridge would. Global
 * events and callback results are printed to standard output as JSON, so one run shows what each
 * call returns and which events it fires.
 */
package example;

import android.content.Context;

import com.fenvetro.notification.NotificationListenerModule;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.feature.uniapp.AbsSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Plays the uni-app runtime's part under Robolectric: builds the SDK instance on the application
 * context, creates the module, hands it the instance and dispatches the JS calls given in the
 * "calls" property, e.g. configure {"address":"C0:11:22:33:44:55","isOpen":true}; getStatus {}
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Only fireGlobalEventCallback is overridden, so events the module raises are printed
        // instead of being delivered to a page.
        AbsSDKInstance instance = new AbsSDKInstance(context) {
            @Override
            public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
                System.out.println("event " + eventName + " " + new JSONObject(params));
            }
        };
        NotificationListenerModule module = new NotificationListenerModule();
        // The field is assigned directly, as the runtime would, before the first method is
        // dispatched.
        module.mUniSDKInstance = instance;
        // Without a "calls" property the loop runs a single getStatus with empty options. Calls
        // are split on ';', and entries that are blank after trimming are skipped.
        for (String call : System.getProperty("calls", "getStatus {}").split(";")) {
            call = call.trim();
            if (call.isEmpty()) continue;
            // The name ends at the first space. For example, 'configure {"isOpen":true}' gives
            // name configure and options {isOpen=true}, while a bare "getStatus" is parsed as
            // "{}".
            int space = call.indexOf(' ');
            String name = space < 0 ? call : call.substring(0, space);
            JSONObject json = new JSONObject(space < 0 ? "{}" : call.substring(space + 1));
            Map<String, Object> options = new HashMap<>();
            // The keys are copied into a HashMap because the JS methods take a Map. Nested values
            // stay as JSONObject or JSONArray.
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                options.put(key, json.get(key));
            }
            // getMethod finds only a public method with exactly this (Map, UniJSCallback)
            // signature and throws NoSuchMethodException otherwise. The annotation check then
            // refuses public methods that are not marked for JS.
            Method method = NotificationListenerModule.class.getMethod(
                    name, Map.class, UniJSCallback.class);
            if (!method.isAnnotationPresent(UniJSMethod.class)) {
                throw new IllegalArgumentException(name + " is not a JS method");
            }
            // Map results are printed as JSON, and any other result through its toString.
            method.invoke(module, options, (UniJSCallback) result -> System.out.println(
                    name + " -> " + (result instanceof Map ? new JSONObject((Map<?, ?>) result) : result)));
        }
    }
}
