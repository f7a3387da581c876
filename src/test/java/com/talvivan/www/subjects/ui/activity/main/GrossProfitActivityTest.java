/*
 * Tests the gross-profit calculator against two seeded site templates, with 美国站 selected on open.
 * A site's commission and import-tax rates turn into amounts as soon as a selling price is typed.
 * Submitting full product and box figures shows, per unit, the freight and the gross profit by air
 * and by sea, each by weight and by volume. Submitting with a figure missing shows a toast naming
 * that figure, and clear empties the inputs.
 */
package com.talvivan.www.subjects.ui.activity.main;

import static com.talvivan.www.subjects.ui.activity.freeshoot.OrdersTesting.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Reply;

/** The gross-profit calculator, as the home page and the profile tab open it: a site's rates, a product's figures, the estimate. */
@RunWith(RobolectricTestRunner.class)
public class GrossProfitActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void seed() {
        // Commission and tax are percentages of the selling price: at 100, 美国站's 15 and 0 give
        // 15.00 and nothing, and 日本站's 8 and 10 give 8.00 and 10.00.
        backend.store().add("GrossTemplate", Reply.map("country_name", "美国站", "platform_com", "15", "import_tax", "0",
                "freight_unitprice", "40", "Ocean_unitprice", "10"));
        backend.store().add("GrossTemplate", Reply.map("country_name", "日本站", "platform_com", "8", "import_tax", "10",
                "freight_unitprice", "30", "Ocean_unitprice", "6"));
    }

    private GrossProfitActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrossProfitActivity.class);
        GrossProfitActivity calculator = Robolectric.buildActivity(GrossProfitActivity.class, intent).setup().get();
        // The selected template's air freight price, "40", appears once the templates have loaded.
        MineTesting.waitUntil(() -> "40".equals(text(calculator, R.id.tv_air_freight_price)));
        return calculator;
    }

    private static void type(GrossProfitActivity calculator, int id, String value) {
        ((EditText) calculator.findViewById(id)).setText(value);
    }

    @Test
    public void estimatesTheProfitByAirAndBySea() throws Exception {
        GrossProfitActivity calculator = open();
        assertEquals("美国站", text(calculator, R.id.tv_chose_type));
        type(calculator, R.id.et_selling_price, "100");
        // The commission shows as soon as the price is typed: 15% of 100 is 15.00.
        assertEquals("15.00", text(calculator, R.id.tv_platform_commission));
        type(calculator, R.id.et_purchasing_cost, "30");
        type(calculator, R.id.et_delivery_price, "10");
        type(calculator, R.id.et_box_length, "60");
        type(calculator, R.id.et_box_width, "40");
        type(calculator, R.id.et_box_height, "50");
        type(calculator, R.id.et_box_weight, "5");
        type(calculator, R.id.et_box_num, "10");
        MineTesting.click(calculator.findViewById(R.id.tv_submit));
        // Waits past blank and "0", so the checks run only after the estimate has been shown.
        MineTesting.waitUntil(() -> !"".equals(text(calculator, R.id.tv_air_freight_weight))
                && !"0".equals(text(calculator, R.id.tv_air_freight_weight)));

        // The expected figures fit this arithmetic: 5 kg over 10 units is 0.5 each, giving 0.5×40
        // = 20.0 by air and 0.5×10 = 5.0 by sea. The 60×40×50 box is 120000, and 120000÷6000÷10 =
        // 2 per unit, giving 80.0 by air and 20.0 by sea.
        assertEquals("20.0", text(calculator, R.id.tv_air_freight_weight));
        assertEquals("80.0", text(calculator, R.id.tv_air_freight_volume));
        assertEquals("5.0", text(calculator, R.id.tv_shipping_freight_weight));
        assertEquals("20.0", text(calculator, R.id.tv_shipping_freight_volume));
        // Each profit is 100 less commission 15, cost 30 and delivery 10, then less that freight:
        // 55 off gives 25.0, −35.0, 40.0 and 25.0.
        assertEquals("25.0", text(calculator, R.id.tv_air_freight_gross_profit_weight));
        assertEquals("-35.0", text(calculator, R.id.tv_air_freight_gross_profit_volume));
        assertEquals("40.0", text(calculator, R.id.tv_air_shipping_gross_profit_weight));
        assertEquals("25.0", text(calculator, R.id.tv_air_shipping_gross_profit_volume));
    }

    @Test
    public void anotherSiteHasItsOwnRatesAndEveryFigureIsNeeded() throws Exception {
        GrossProfitActivity calculator = open();
        type(calculator, R.id.et_selling_price, "100");
        MineTesting.click(calculator.findViewById(R.id.rl_chose_type));
        // The site picker is a dialog holding a NumberPicker; value 1 is the second seeded
        // template, 日本站, and button1 is the dialog's positive button.
        firstWheel(calculator.getWindow().getDecorView()).setValue(1);
        MineTesting.click(calculator.findViewById(android.R.id.button1));
        MineTesting.waitUntil(() -> "30".equals(text(calculator, R.id.tv_air_freight_price)));
        assertEquals("日本站", text(calculator, R.id.tv_chose_type));
        assertEquals("6", text(calculator, R.id.tv_shipping_price));
        assertEquals("8.00", text(calculator, R.id.tv_platform_commission));
        assertEquals("10.00", text(calculator, R.id.tv_import_tax));

        type(calculator, R.id.et_purchasing_cost, "30");
        MineTesting.click(calculator.findViewById(R.id.tv_submit));
        // The delivery price was left empty, so submit is refused with that figure's toast.
        assertEquals("请填写配送fba价格/单个", MineTesting.latestToast());
        // Clear also empties the selling price, so the next submit names the selling price
        // instead.
        MineTesting.click(calculator.findViewById(R.id.tv_clear));
        assertEquals("", text(calculator, R.id.et_selling_price));
        MineTesting.click(calculator.findViewById(R.id.tv_submit));
        assertEquals("请填写产品销售价格", MineTesting.latestToast());
    }

    /**
     * Searches depth-first from the given view and returns the first NumberPicker found, or null
     * if there is none.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
