package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import dorlevel.tongbuxue.ui.ModuleOrder.UcOrderActivity;
import dorlevel.tongbuxue.ui.StartActivity;

/** The orders page by status tab, and cancelling auto-renew from an order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // a tall phone: the rows of both orders on screen
public class OrdersTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void backend() {
        AppDriver.backend();
    }

    @After
    public void closeScreens() {
        for (int i = 0; i < 10 && app.current() != null; i++) {
            app.current().finish();
            app.idle(100);
        }
    }

    /** An order the user placed earlier (products as the app sends them); none is ever paid. */
    private static void ordered(String payWay, String productId, String type) throws Exception {
        AppDriver.post(Api.add_order, "payment_code", payWay, "type", type,
                "products", "[{\"product_id\":\"" + productId + "\",\"number\":\"1\"}]");
    }

    /** Start with a stored token, the privacy popup agreed, the mine tab, then the orders entry. */
    private void openOrders() {
        app.start(StartActivity.class);
        app.idle(2500);
        if (app.find("tvConfirm") != null && app.find("tvConfirm").isShown()) { // the privacy popup, once
            app.tap("tvAgreement");
            app.tap("tvConfirm");
        }
        app.tap("tvWd");
        app.tap("tvMyOrder");
        assertTrue(app.screen(), app.waitFor(() -> app.current() instanceof UcOrderActivity && rows() > 0, 5000));
    }

    private int rows() {
        View list = app.find("lvOrder");
        return list == null ? 0 : ((ListView) list).getAdapter().getCount();
    }

    @Test
    public void ordersByStatusTab() throws Exception {
        AppDriver.signIn("13966660001");
        ordered("alipay_app", "12", "1");
        ordered("weixin_app", "102", "4"); // a picture book
        openOrders();
        assertEquals(2, rows());
        List<String> rows = ReadBooksTest.texts(app.find("lvOrder"));
        assertTrue(rows.toString(), rows.containsAll(List.of("自动续费会员", "连续包月", "绘本课本", "未支付", "微信")));

        app.tap("tvOsComplete");
        assertTrue(app.waitFor(() -> rows() == 0 && app.find("tvNoData").isShown(), 5000));
        app.tap("tvOsUnpaid");
        assertTrue(app.waitFor(() -> rows() == 2 && !app.find("tvNoData").isShown(), 5000));
    }

    @Test
    public void autoRenewCanNotBeCancelledWithoutAContract() throws Exception {
        AppDriver.signIn("13966660002");
        ordered("alipay_app", "12", "1");
        openOrders();
        TextView cancel = (TextView) app.find("tvJcZdXf");
        assertTrue(cancel.isShown());
        app.tap("tvJcZdXf");
        assertTrue(app.waitFor(() -> "您未开通自动续费类型的会员/或已解除".equals(app.lastToast()), 5000));
        assertTrue(app.current() instanceof UcOrderActivity);
    }
}
