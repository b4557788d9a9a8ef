package ch999.app.UI.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch999.app.UI.R;

import com.gardevex.mylib.Routers;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ch999.app.UI.Consent;

/** A2: the device information screen, opened by its route "deviceMessage". */
@RunWith(RobolectricTestRunner.class)
public class DeviceMessageActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("shop.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        Consent.reset();
        System.clearProperty("shop.server");
        server.shutdown();
    }

    @Test
    public void routeOpensTheScreenWhichListsTheDeviceWithTheServersTypeName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Consent.accept(app);
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"智能手机\"}"));
        // the device has been up 1 h 2 min 5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3725));

        new Routers.Router.RouterBuilder().url("deviceMessage").context(app).go();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DeviceMessageActivity.class.getName(), intent.getComponent().getClassName());
        DeviceMessageActivity activity = Robolectric.buildActivity(DeviceMessageActivity.class, intent).setup().get();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath().startsWith("/m.mall.example/web/api/androidModel/get/shotname/v1?feature="));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertTrue(list.getAdapter().getItemCount() >= 7);
        View typeRow = list.getLayoutManager().findViewByPosition(2);
        assertEquals("设备类型", ((TextView) typeRow.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("智能手机", ((TextView) typeRow.findViewById(R.id.tv_name)).getText().toString());
        View uptimeRow = list.getLayoutManager().findViewByPosition(6);
        assertEquals("设备已开机", ((TextView) uptimeRow.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1时 02分 05秒", ((TextView) uptimeRow.findViewById(R.id.tv_name)).getText().toString());
    }

}
