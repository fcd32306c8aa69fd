/*
 * Robolectric tests of the app running on the React Native stubs. Each test starts MainActivity
 * through Launch and finds modules through the application's host with module. It reads what would
 * have reached JavaScript back from the log with events. The tests cover module registration and
 * JPush start-up, deep links turned into events, the font scale, the date picker dialog, the
 * system info map, and the customer-service set-up that setHost fetches.
 */
package com.belnovo.youxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.widget.DatePicker;

import com.belnovo.youxy.date.DatePickerModule;
import com.belnovo.youxy.image.crop.ImageCropModule;
import com.belnovo.youxy.system.SystemModule;
import com.facebook.react.bridge.NativeModule;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * A React context must already exist. Before any MainActivity is created,
     * getCurrentReactContext is null and this throws. The stub context also finds a module only
     * under its exact class.
     */
    static <T extends NativeModule> T module(Class<T> type) {
        return ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext().getNativeModule(type);
    }

    /**
     * Keeps only the ReactNativeJS lines that begin with the emitter call and strips that prefix,
     * leaving "[eventName, data]". The stub ReactContext logs each JavaScript module call as the
     * interface name, the method name and Arrays.toString of the arguments.
     */
    static List<String> events() {
        return ShadowLog.getLogsForTag("ReactNativeJS").stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith("RCTDeviceEventEmitter.emit")).map(msg -> msg.substring("RCTDeviceEventEmitter.emit".length())).collect(Collectors.toList());
    }

    @Test
    public void startRegistersModulesAndInitialisesJPush() {
        Launch.start(null);
        assertNotNull(module(DatePickerModule.class));
        assertNotNull(module(ImageCropModule.class));
        assertNotNull(module(SystemModule.class));
        // The first ReactNativeJS line is the start message from the stub ReactActivity, which
        // carries the component name.
        assertEquals("Running application \"KstoreApp\"", ShadowLog.getLogsForTag("ReactNativeJS").get(0).msg);
        // get(1) means one other JPush line must be logged before init.
        assertEquals("init com.belnovo.youxy", ShadowLog.getLogsForTag("JPush").get(1).msg);
        // A launcher intent carries no link, so no event is expected.
        assertEquals(0, events().size());
    }

    @Test
    public void linkBeforeTheContextWhileRunningOrToANewActivitySendsItsEvent() {
        // onNewIntent runs on an activity that has not been set up yet, before any React context
        // exists. The expected list shows that its thirdId event still arrives, and arrives first.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("youxy://open?thirdId=5&fromPage=main")));
        MainActivity main = controller.setup().get();
        // Each link sent to the running activity gives exactly one event. The first query holds
        // both goodsInfoId and thirdId but yields only goodsInfoId; the second yields promotion.
        for (String query : new String[] {"goodsInfoId=42&thirdId=5", "fromPage=main&promoteId=7"}) {
            main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("youxy://open?" + query)));
        }
        // A second activity started with a link sends its event as well. ShadowLog gathers the
        // lines from every activity, so all four events appear in one list.
        Launch.start("youxy://open?goodsInfoId=43");
        assertEquals(Arrays.asList("[thirdId, {thirdId=5}]", "[goodsInfoId, {goodsInfoId=42}]",
                "[promotion, {fromPage=main, promoteId=7}]", "[goodsInfoId, {goodsInfoId=43}]"), events());
    }

    @Test
    public void fontScaleDoesNotReachTheActivity() {
        RuntimeEnvironment.setFontScale(2f);
        assertEquals(1f, Launch.start(null).getResources().getConfiguration().fontScale, 0f);
    }

    @Test
    public void datePickerShowsTheDateWithItsBoundsAndCallsBackTheDateSet() {
        // A new picker's bounds, taken when it is made, are the unset ones.
        DatePicker unbounded = new DatePicker(Launch.start(null));
        Settled settled = new Settled();
        // Passes month 4 and day 17 as given. The bounds are millisecond strings, and the
        // assertions below show that "0" leaves the minimum at the picker's default.
        module(DatePickerModule.class).show(2020, 4, 17, "1609372800000", "0", settled);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = dialog.getDatePicker();
        assertArrayEquals(new int[] {2020, 4, 17}, new int[] {picker.getYear(), picker.getMonth(), picker.getDayOfMonth()});
        assertEquals(1609372800000L, picker.getMaxDate());
        assertEquals(unbounded.getMinDate(), picker.getMinDate(), 1000);
        // The button's click is delivered through the main looper, so the looper is idled before
        // the callback's arguments are read. The callback then gets year, month and day unchanged.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new Object[] {2020, 4, 17}, settled.args);

        // The bounds are swapped: "0" as the maximum keeps the default and the minimum is set.
        // Reusing settled is harmless because only the bounds are checked.
        module(DatePickerModule.class).show(2020, 4, 17, "0", "1577836800000", settled);
        picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals(unbounded.getMaxDate(), picker.getMaxDate(), 1000);
        assertEquals(1577836800000L, picker.getMinDate());
    }

    @Test
    public void systemInfoResolvesTheBuildValues() throws Exception {
        Launch.start(null);
        Settled settled = new Settled();
        // value is read straight after the call, so the promise must resolve synchronously.
        module(SystemModule.class).getSystemInfo(settled);
        Map<?, ?> info = (Map<?, ?>) settled.value;
        assertEquals(11, info.size());
        // Each key names a Build field, or a Build.VERSION field after the "VERSION." prefix. For
        // example, "VERSION.SDK_INT" is compared with Build.VERSION.SDK_INT read by reflection,
        // and a key that matches no field throws NoSuchFieldException.
        for (Map.Entry<?, ?> entry : info.entrySet()) {
            String key = (String) entry.getKey();
            Class<?> holder = key.startsWith("VERSION.") ? Build.VERSION.class : Build.class;
            assertEquals(key, holder.getField(key.replace("VERSION.", "")).get(null), entry.getValue());
        }
    }

    @Test
    public void setHostInitialisesCustomerServiceOnlyWithGroupIdAndSdkKey() throws Exception {
        Launch.start(null);
        try (MockWebServer server = new MockWebServer()) {
            // Three replies: both ids, an empty groupId, and no sdkKey. The log check at the end
            // shows that only the first may initialise the SDK.
            for (String body : new String[] {"{\"groupId\":\"g1\",\"sdkKey\":\"k1\"}", "{\"groupId\":\"\",\"sdkKey\":\"k2\"}", "{\"groupId\":\"g3\"}"}) {
                server.enqueue(new MockResponse().setBody(body));
                // takeRequest blocks until a request arrives, so a setHost call that sends nothing
                // hangs the test.
                module(SystemModule.class).setHost("http://" + server.getHostName() + ":" + server.getPort());
                assertEquals("/onlineservice/queryXnCus", server.takeRequest().getPath());
            }
        }
        // The stub Ntalker logs "initSDK siteId sdkKey", so this line also shows that groupId is
        // passed as the site id.
        assertEquals(Arrays.asList("initSDK g1 k1"),
                ShadowLog.getLogsForTag("Ntalker").stream().map(item -> item.msg).collect(Collectors.toList()));
    }
}
