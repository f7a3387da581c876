/*
 * Tests the résumé viewer, opened with a résumé id as "position". It shows the résumé's
 * introduction and city. Its second tab lists the owner's cases with status "1" and leaves out
 * drafts with status "0". A pull-to-refresh on that tab keeps the case listed and the résumé panel
 * hidden. In both tests a second, logged-in account views someone else's résumé.
 */
package com.talvivan.www.subjects.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Reply;

/** View someone's resume (a portrait opens it with the resume id): the resume, then the tab of their published cases. */
@RunWith(RobolectricTestRunner.class)
public class CurriculumVitaeActivityTest {

    /**
     * Gives each test its own store for seeding the owner, résumé and cases.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheResumeAndThePublishedCases() throws Exception {
        // The owner id is kept as a string to link the Resume and ResumeWorks rows to this
        // account.
        String owner = String.valueOf(backend.store().createUser("13800000089", "secret").get("id"));
        backend.store().update("User", owner, Reply.map("prefixes", "阿强"));
        String resume = String.valueOf(backend.store().add("Resume", Reply.map("user_id", owner, "title", "客服简历",
                "residential_city", "杭州", "character_introduction", "三年天猫客服")).get("id"));
        backend.store().add("ResumeWorks", Reply.map("user_id", owner, "title", "售后话术案例", "status", "1"));
        backend.store().add("ResumeWorks", Reply.map("user_id", owner, "title", "草稿案例", "status", "0"));
        // Logs in as a different account, so the page shows the owner's résumé to another user.
        MineTesting.logIn(backend.store(), "13800000090");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurriculumVitaeActivity.class);
        intent.putExtra("position", resume);
        CurriculumVitaeActivity page = Robolectric.buildActivity(CurriculumVitaeActivity.class, intent).setup().get();
        TextView about = page.findViewById(R.id.tv_info);
        // The résumé arrives asynchronously; the address is checked only once the introduction has
        // appeared.
        MineTesting.waitUntil(() -> "三年天猫客服".equals(about.getText().toString()));
        // The city is shown with the "地址:" prefix.
        assertEquals("地址:杭州", ((TextView) page.findViewById(R.id.tv_address)).getText().toString());

        TabLayout tabs = page.findViewById(R.id.layout_smartTab);
        // Tab index 1 is the cases tab, and its list fills only after that tab is selected.
        tabs.getTabAt(1).select();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_title, "售后话术案例") != null);
        assertNotNull(MineTesting.row(list, R.id.tv_title, "售后话术案例"));
        // The status-"0" draft must stay unlisted even after the published case has appeared.
        assertNull(MineTesting.row(list, R.id.tv_title, "草稿案例"));
    }

    @Test
    public void aPullOnTheCasesTabRefreshesTheCases() throws Exception {
        String owner = String.valueOf(backend.store().createUser("13800000091", "secret").get("id"));
        String resume = String.valueOf(backend.store().add("Resume", Reply.map("user_id", owner, "title", "客服简历",
                "character_introduction", "两年京东客服")).get("id"));
        backend.store().add("ResumeWorks", Reply.map("user_id", owner, "title", "差评挽回案例", "status", "1"));
        MineTesting.logIn(backend.store(), "13800000092");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurriculumVitaeActivity.class);
        intent.putExtra("position", resume);
        CurriculumVitaeActivity page = Robolectric.buildActivity(CurriculumVitaeActivity.class, intent).setup().get();
        TextView about = page.findViewById(R.id.tv_info);
        MineTesting.waitUntil(() -> "两年京东客服".equals(about.getText().toString()));
        ((TabLayout) page.findViewById(R.id.layout_smartTab)).getTabAt(1).select();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_title, "差评挽回案例") != null);

        SmartRefreshLayout refresh = page.findViewById(R.id.smartrefreshlayout);
        // Starts a pull-to-refresh as if the user had pulled the list.
        refresh.autoRefresh();
        // Waits until the refresh has stopped and MineTesting.loaded reports the page loaded.
        MineTesting.waitUntil(() -> !refresh.isRefreshing() && MineTesting.loaded(page));

        // The résumé section stays hidden, so the refresh left the cases tab selected.
        assertFalse(page.findViewById(R.id.ll_resume).isShown());
        assertNotNull(MineTesting.row(list, R.id.tv_title, "差评挽回案例"));
    }
}
