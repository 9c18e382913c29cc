/*
 * Covers the user's loan products: the list by state, deleting, paging with a failed load-more,
 * the verification gate on add, the add and edit form, and the product detail's four tabs. setUp
 * saves a token and passed verifications, myProducts() opens the list with the same values as
 * extras, and rows() waits for the current pager tab's list to fill. What the app sent is checked
 * on the server through serverProducts and serverProduct, where status 4 holds published products
 * and status 1 those under review. submit returns the latest toast, so each validation message is
 * read right after its tap.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelsavia.beiduoduob.TestServer.tap;
import static com.pelsavia.beiduoduob.TestServer.text;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelsavia.beiduoduob.activity.EditLoanActivity;
import com.pelsavia.beiduoduob.activity.LoanDetailsNewActivity;
import com.pelsavia.beiduoduob.activity.MyProductActivity;
import com.pelsavia.beiduoduob.activity.SetIDActivity;
import com.pelsavia.beiduoduob.activity.WorkAuthenticationActivity;
import com.pelsavia.beiduoduob.activity.adapter.MyProductAdapter;
import com.pelsavia.beiduoduob.activity.fragment.MaterialRequestFragment;
import com.pelsavia.beiduoduob.activity.fragment.ProduceParameterFragment;
import com.pelsavia.beiduoduob.activity.fragment.StockRequestFragment;
import com.pelsavia.beiduoduob.activity.fragment.WorkFlowFragment;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** My products, EditLoanActivity and the product detail. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    /**
     * Kept so the retry test can change the products table while holding the server's monitor.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        SPUtils.saveString(UserConstant.token, "seed-token-13800000001");
        SPUtils.saveInt(UserConstant.isAuth, 1);
        SPUtils.saveInt(UserConstant.workAttestation, 2);
    }

    private static MyProductActivity myProducts() {
        // The extras give the same verification values as setUp, 1 and 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyProductActivity.class)
                .putExtra("realNameAuthentication", 1).putExtra("workAuthentication", 2);
        return Robolectric.buildActivity(MyProductActivity.class, intent).setup().get();
    }

    /** The list of the pager's current tab, once it has rows. */
    private static RecyclerView rows(Activity a) throws Exception {
        ViewPager pager = a.findViewById(R.id.view_pager);
        // A list with children means the tab's first page has arrived.
        assertTrue(TestServer.idleUntil(() -> list(pager) != null && list(pager).getChildCount() > 0));
        return list(pager);
    }

    private static RecyclerView list(ViewPager pager) {
        // The current tab's fragment comes from the pager adapter; null is returned until that
        // fragment has a view.
        android.support.v4.app.Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
    }

    /** The user's products of one state, as the stand-in holds them. */
    private static JsonArray serverProducts(int status) throws Exception {
        // A page size of 50 brings every product of the state in one page, so counts and lookups
        // need no paging.
        return TestServer.call("consumer/product/getMyBeiLoanProducts", "{\"status\":" + status + ",\"pageSize\":50}")
                .getAsJsonObject("data").getAsJsonArray("list");
    }

    private static JsonObject serverProduct(int status, String name) throws Exception {
        // Returns the first product with this name, or null if the state holds none.
        for (JsonElement e : serverProducts(status)) {
            if (name.equals(e.getAsJsonObject().get("productName").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static void pickRow(int row) {
        // The option list is taken from the most recently shown popup; the looper is idled so the
        // choice reaches the form before the next step.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RecyclerView) content.findViewById(R.id.recyerview)).getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String submit(EditLoanActivity edit) throws Exception {
        tap(edit.findViewById(R.id.btn_submit));
        // If the tap shows no new toast, this returns the previous one.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * The published tab holds one product with edit and delete actions; deleting it empties the
     * tab and the server's published list, and the review tab shows a product with only its second
     * delete button.
     */
    @Test
    public void productsListedByStateAndDeleted() throws Exception {
        MyProductActivity activity = myProducts();
        RecyclerView published = rows(activity);
        assertEquals(1, published.getAdapter().getItemCount());
        View row = published.getChildAt(0);
        assertEquals("薪金贷", text(row, R.id.tv_title));
        assertEquals("已发布", text(row, R.id.tv_publish));
        // The loan limit is shown in units of ten thousand; productEditedAndSaved shows the form
        // reading 30.0 for this product.
        assertEquals("30.0万", text(row, R.id.tv_num));
        assertEquals(View.GONE, row.findViewById(R.id.tv_delete_2).getVisibility());

        row.findViewById(R.id.tv_delete).performClick();
        // The delete asks for confirmation in the newest dialog before any request is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertTrue(TestServer.idleUntil(() -> published.getAdapter().getItemCount() == 0));
        assertEquals(0, serverProducts(4).size());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        View review = rows(activity).getChildAt(0);
        assertEquals("房抵快贷", text(review, R.id.tv_title));
        assertEquals("审核中", text(review, R.id.tv_publish));
        assertEquals(View.VISIBLE, review.findViewById(R.id.tv_delete_2).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.tv_edit).getVisibility());
    }

    /** A load-more that fails on the network is asked again from the footer and brings page 2, none skipped. */
    @Test
    public void productsPageRetriedAfterFailure() throws Exception {
        // Ten copies of the first product are appended, giving 11 published: a full first page and
        // one row on page 2.
        JsonArray products = TestServer.table("products");
        // The table is changed under the server's monitor, so the change is made under the same
        // lock as any code that synchronizes on the server object.
        synchronized (server) {
            for (int i = 0; i < 10; i++) { // 11 published: pages of 10 and 1 (the seed's 薪金贷, oldest)
                JsonObject p = products.get(0).getAsJsonObject().deepCopy();
                p.addProperty("id", "39" + i);
                p.addProperty("productName", "新品" + i);
                // Each copy gets a later updateTime, so the seed product, the oldest, sorts last
                // and alone on page 2.
                p.addProperty("updateTime", "2025-01-01 00:00:1" + i);
                products.add(p);
            }
        }
        RecyclerView list = rows(myProducts());
        MyProductAdapter adapter = (MyProductAdapter) list.getAdapter();
        assertEquals(10, adapter.getData().size());
        // While offline, scrolling to position 10 asks for page 2; the wait ends when the footer
        // shows the retry text.
        assertTrue(TestServer.offline(() -> list.scrollToPosition(10), () -> "加载失败，请点我重试".equals(TestServer.footer(list))));
        assertEquals("网络中断，请检查您的网络状态", ShadowToast.getTextOfLatestToast());
        // Position 10 is the footer; tapping it asks for page 2 again, which must bring the one
        // missing row.
        tap(list.findViewHolderForAdapterPosition(10).itemView);
        assertTrue(TestServer.idleUntil(() -> adapter.getData().size() == 11));
        // The row at index 10 is the seed product, so page 2 was neither skipped nor fetched
        // twice.
        assertEquals("薪金贷", adapter.getItem(10).getProductName());
    }

    /** Add is offered only to a user with both verifications passed; the others are sent to verify. */
    @Test
    public void addGatedOnVerification() throws Exception {
        MyProductActivity activity = myProducts();
        View add = activity.findViewById(R.id.iv_add);
        SPUtils.saveInt(UserConstant.isAuth, 0);
        tap(add);
        assertEquals(SetIDActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SPUtils.saveInt(UserConstant.isAuth, 1);
        SPUtils.saveInt(UserConstant.workAttestation, 3);
        tap(add);
        assertEquals(WorkAuthenticationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SPUtils.saveInt(UserConstant.workAttestation, 1);
        tap(add);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("工作认证审核中，请审核通过后再进行操作！", ShadowToast.getTextOfLatestToast());
        SPUtils.saveInt(UserConstant.workAttestation, 2);
        tap(add);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditLoanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MyProductActivity.IS_ADD, next.getIntExtra(MyProductActivity.BEHAVIOR, 0));
    }

    /** A new product: each missing field is refused with its message; the pop-ups and the logo fill the rest. */
    @Test
    public void newProductCheckedAndInserted() throws Exception {
        // Waiting for the rows first keeps the list's first load out of the form's checks below.
        MyProductActivity list = myProducts();
        rows(list);
        list.findViewById(R.id.iv_add).performClick();
        EditLoanActivity edit = Robolectric.buildActivity(EditLoanActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Submitting the empty form fails first on the missing logo, so the fields are checked in
        // a fixed order and each step below moves on to the next message.
        assertEquals("请设置产品logo", submit(edit));

        tap(edit.findViewById(R.id.tv_select_img));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.txt_album));
        // Choosing the album starts ACTION_GET_CONTENT for a result, and the test answers it as a
        // gallery would.
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A small real PNG is written to the cache directory, so the picked uri points at a file
        // that can be decoded and uploaded.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload shows a progress dialog; the city check can run only once it has closed.
        assertTrue(TestServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing())); // the upload's progress
        assertEquals("请选择发布城市", submit(edit));

        tap(edit.findViewById(R.id.relase_city_name));
        assertTrue(TestServer.idleUntil(() -> edit.getSupportFragmentManager().findFragmentByTag("CityPicker") != null));
        DialogFragment picker = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("CityPicker");
        // As in OrderHallTest, the city list is the third child of the picker's root view.
        ListView cities = (ListView) ((ViewGroup) picker.getView()).getChildAt(2);
        for (int i = 0; i < cities.getCount(); i++) {
            if ("杭州".equals(cities.getItemAtPosition(i))) cities.performItemClick(null, i, i);
        }
        assertEquals("杭州", text(edit, R.id.relase_city_name));
        assertEquals("请输入产品名称", submit(edit));
        type(edit, R.id.ed_product_name, "杭城公积金贷");
        assertEquals("请输入产品种类", submit(edit));
        tap(edit.findViewById(R.id.tv_select));
        // Popup rows map to codes one higher than their index: type row 3 is saved as productType
        // 4, and repayment row 2 below as paymentMethod 3.
        pickRow(3);
        tap(edit.findViewById(R.id.tv_loan_termselect));
        pickRow(3);
        assertEquals("12个月", text(edit, R.id.tv_loan_termselect));
        type(edit, R.id.edit_interest, "0");
        // An interest of 0 is refused; the next value must pass before the quota is checked.
        assertEquals("月利率不能小于0", submit(edit));
        type(edit, R.id.edit_interest, "0.6");
        type(edit, R.id.edit_loan_quota, "0.1");
        assertEquals("可贷额度不能小于1000", submit(edit));
        // The quota is entered in units of ten thousand: 20 is saved as a loanLimit of 200000.
        type(edit, R.id.edit_loan_quota, "20");
        tap(edit.findViewById(R.id.tv_select_repayment_mode));
        pickRow(2);
        int[] fields = {R.id.edit_loan_time, R.id.edit_incoming_parts, R.id.edit_material_science,
                R.id.edit_additional_material_science, R.id.edit_day_time, R.id.edit_face_day_time,
                R.id.edit_approval_time, R.id.edit_mortgage_time};
        // The eight time and text fields get "3"; the certificates time is left empty to show its
        // own message.
        for (int id : fields) type(edit, id, "3");
        assertEquals("请输入他证放款时间", submit(edit));
        type(edit, R.id.edit_certificates_time, "2");

        submit(edit);
        assertTrue(TestServer.idleUntil(() -> "发布成功,等待审核".equals(ShadowToast.getTextOfLatestToast())));
        // A successful submit toasts and closes the editor.
        assertTrue(edit.isFinishing());
        // A new product is saved under status 1, under review, not as published.
        JsonObject saved = serverProduct(1, "杭城公积金贷");
        assertEquals("杭州", saved.get("city").getAsString());
        assertEquals("4", saved.get("productType").getAsString());
        assertEquals("12", saved.get("loanPeriod").getAsString());
        assertEquals("3", saved.get("paymentMethod").getAsString());
        assertEquals(200000, saved.get("loanLimit").getAsDouble(), 0);
        // The uploaded logo is stored under the server's files path, so the saved imgUrl points
        // there.
        assertTrue(saved.get("imgUrl").getAsString().startsWith(System.getProperty("server.url") + "files/"));

        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertEquals("杭城公积金贷", text(rows(list).getChildAt(0), R.id.tv_title));
    }

    /** Edit loads the product into the form and saves the change under its id, keeping its logo, type and repayment. */
    @Test
    public void productEditedAndSaved() throws Exception {
        MyProductActivity list = myProducts();
        // The first published row's edit action starts the editor with the product's id, 3001.
        rows(list).getChildAt(0).findViewById(R.id.tv_edit).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("3001", next.getStringExtra("id"));
        EditLoanActivity edit = Robolectric.buildActivity(EditLoanActivity.class, next).setup().get();
        // The form fills only after the product is fetched, so the wait is for the name field.
        assertTrue(TestServer.idleUntil(() -> text(edit, R.id.ed_product_name).equals("薪金贷")));
        assertEquals("36个月", text(edit, R.id.tv_loan_termselect));
        assertEquals("30.0", text(edit, R.id.edit_loan_quota));
        // Multi-line text is loaded into the field with its line break kept.
        assertEquals("年龄22-55周岁\n本地社保满6个月", text(edit, R.id.edit_incoming_parts));

        type(edit, R.id.ed_product_name, "薪金贷Plus");
        submit(edit);
        assertTrue(TestServer.idleUntil(() -> "修改成功,等待审核".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject saved = serverProduct(1, "薪金贷Plus");
        assertEquals("3001", saved.get("id").getAsString());
        // Only the name is changed, so the saved product keeps its stored image url, its type and
        // its repayment method.
        assertEquals(System.getProperty("server.url") + "img/product-1.png", saved.get("imgUrl").getAsString());
        assertEquals("3", saved.get("productType").getAsString()); // 工薪贷
        assertEquals("3", saved.get("paymentMethod").getAsString()); // 等额本息
        // The edited product leaves the published list, because a change sends it back to review.
        assertEquals(0, serverProducts(4).size());
    }

    @Test
    public void productDetailShowsFourTabs() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanDetailsNewActivity.class)
                .putExtra("name", "产品详情").putExtra("id", "3001");
        LoanDetailsNewActivity detail = Robolectric.buildActivity(LoanDetailsNewActivity.class, intent).setup().get();
        // The "name" extra becomes the screen title; with this value the contact button is hidden.
        assertEquals("产品详情", text(detail, R.id.base_title));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_contact).getVisibility());
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        String[] titles = {"产品参数", "申请条件", "所需材料", "办理流程"};
        Class<?>[] pages = {ProduceParameterFragment.class, StockRequestFragment.class, MaterialRequestFragment.class, WorkFlowFragment.class};
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // All four tabs have the expected titles and page classes, and every page has a view once
        // setup returns.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            android.support.v4.app.Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue(pages[i].isInstance(page));
            assertTrue(page.getView() != null);
        }
        // The same intent with another name shows the contact button.
        intent.putExtra("name", "薪金贷");
        detail = Robolectric.buildActivity(LoanDetailsNewActivity.class, intent).setup().get();
        assertFalse(detail.findViewById(R.id.btn_contact).getVisibility() == View.GONE);
    }
}
