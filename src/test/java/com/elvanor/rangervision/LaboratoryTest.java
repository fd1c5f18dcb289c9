/*
 * Drives the real activities under Robolectric against the in-process server that the Backend rule
 * starts for each test. It checks both the screens and what the server recorded. Each test signs
 * in through openLab and uses waitFor to run the main looper until the server's replies show on
 * screen. A child screen is never launched by the system: the test builds it from the started
 * intent, or skips it, and feeds its result back with receiveResult. The get helper reads the
 * server's state directly with the cached token, so answers are checked as the server stored them.
 */
package com.elvanor.rangervision;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvanor.rangervision.main.data.api.BaseService;
import com.elvanor.rangervision.main.data.cache.MainCache;
import com.elvanor.rangervision.main.domain.model.Category;
import com.elvanor.rangervision.main.domain.model.Species;
import com.elvanor.rangervision.main.presentation.activity.CategoryActivity;
import com.elvanor.rangervision.main.presentation.activity.LabResultsActivity;
import com.elvanor.rangervision.main.presentation.activity.MainActivity;
import com.elvanor.rangervision.main.presentation.activity.SearchSpeciesActivity;
import com.elvanor.rangervision.main.presentation.adapter.SearchSpeciesAdapter;
import com.elvanor.rangervision.main.presentation.fragment.LaboratoryFragment;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import static com.elvanor.rangervision.Backend.click;
import static com.elvanor.rangervision.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 12-14: the laboratory's question and answer, the species search it opens, and the lab
 * results its toolbar opens, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LaboratoryTest {

    /**
     * An instance field, so each test gets its own rule. The rule resets the database helper,
     * starts the server and sets the base URL before the test, and stops the server afterwards.
     */
    @Rule
    public Backend backend = new Backend();

    /** Job 12: question, images and categories; submit needs a category; answer and skip lead on; a pick is for one answer. */
    @Test
    public void answersAndSkipsQuestions() throws Exception {
        // This account has questions waiting. The account used in showsNoSightingsWhenNoneLeft has
        // none.
        MainActivity main = openLab("ranger1@example.org", "wattle1");
        View lab = main.getCurrentFragment().getView();
        // The question layout turns visible only once the server's question has arrived, so every
        // check below must wait for it.
        waitFor(() -> lab.findViewById(R.id.layout_question).getVisibility() == View.VISIBLE);
        assertEquals("Which category does this sighting belong to?", text(lab, R.id.lbl_question));
        // Two pages, one per image of the first question.
        assertEquals(2, ((ViewPager) lab.findViewById(R.id.vp_lab)).getAdapter().getCount());
        // With no category picked, submitting shows the select-category dialog instead of sending
        // an answer.
        click(lab.findViewById(R.id.btn_submit_answer));
        assertEquals(main.getString(R.string.dialog_select_category_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        click(lab.findViewById(R.id.layout_select_category));
        // The click only records the started intent. The test builds CategoryActivity from it
        // itself.
        Intent request = shadowOf(main).getNextStartedActivity();
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class, request).setup().get();
        RecyclerView list = categories.findViewById(R.id.rv_activity_category);
        // Five stored categories. Position 1 is picked, and the label check below shows that it is
        // Birds.
        assertEquals(5, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(categories.findViewById(R.id.tv_toolbar_submit));
        // Hands CategoryActivity's real result back to Main as the system would, so the lab
        // fragment updates its label.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(categories).getResultIntent());
        assertEquals("Birds", text(lab, R.id.lbl_select_category));
        // The species search screen is not built here. A kookaburra parsed from JSON is returned
        // directly under the selected_species key.
        click(lab.findViewById(R.id.rl_search_species));
        Species kookaburra = new ObjectMapper().readValue(
                "{\"sname\":\"Dacelo novaeguineae\",\"cname\":\"Laughing kookaburra\"}", Species.class);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("selected_species", kookaburra));

        click(lab.findViewById(R.id.btn_submit_answer));
        // The dialog appears only after the server accepts the answer, so waiting for it also
        // waits for the call.
        AlertDialog answered = awaitDialog(R.string.dialog_answer_message);
        String history = get("/qlab/history");
        // Passing the history as the message prints the server's whole record if the check fails.
        // The record must hold Birds, both kookaburra names and value 2, then a gold reward of 10.
        assertTrue(history, history.contains("\"category_name\":\"Birds\",\"cname\":\"Laughing kookaburra\","
                + "\"sname\":\"Dacelo novaeguineae\",\"value\":\"2\""));
        assertTrue(history, history.contains("\"gold_reward\":10"));
        // Closing the dialog loads the next question, which is recognised by its single image.
        answered.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> lab.findViewById(R.id.layout_question).getVisibility() == View.VISIBLE
                && ((ViewPager) lab.findViewById(R.id.vp_lab)).getAdapter().getCount() == 1);
        // The label is back to its prompt, so a category pick does not carry over to the next
        // question.
        assertEquals(main.getString(R.string.select_category), text(lab, R.id.lbl_select_category));

        // Skipping shows the same answer dialog. After it, the server's current question must be
        // 103.
        click(lab.findViewById(R.id.btn_skip_question));
        awaitDialog(R.string.dialog_answer_message).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> lab.findViewById(R.id.layout_question).getVisibility() == View.VISIBLE);
        // Asks the server directly. The question's JSON starts with its id written as text.
        assertTrue(get("/qlab/question").startsWith("{\"id\":\"103\""));

        // The kookaburra was for 101: an answer to 103 with no new pick sends no species.
        click(lab.findViewById(R.id.layout_select_category));
        // This time the category also comes from JSON, and CategoryActivity is not built.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("selected_category", new ObjectMapper().readValue("{\"id\":1,\"name\":\"Mammals\"}", Category.class)));
        click(lab.findViewById(R.id.btn_submit_answer));
        awaitDialog(R.string.dialog_answer_message);
        history = get("/qlab/history");
        // The check looks for empty strings for both names, not for missing fields.
        assertTrue(history, history.contains("\"category_name\":\"Mammals\",\"cname\":\"\",\"sname\":\"\""));
    }

    /** Job 12: with no question left the lab says so. */
    @Test
    public void showsNoSightingsWhenNoneLeft() {
        View lab = openLab("ranger2@example.org", "banksia2").getCurrentFragment().getView();
        // This account's queue is empty. The no-sightings label shows, and the question layout is
        // INVISIBLE rather than GONE.
        waitFor(() -> lab.findViewById(R.id.lbl_no_sightings).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, lab.findViewById(R.id.layout_question).getVisibility());
    }

    /** Job 13: the search lists the matches after the pause, pages on scroll, and the pick returns. */
    @Test
    public void searchesSpeciesAndReturnsThePick() {
        MainActivity main = openLab("ranger1@example.org", "wattle1");
        View lab = main.getCurrentFragment().getView();
        waitFor(() -> lab.findViewById(R.id.layout_question).getVisibility() == View.VISIBLE);
        click(lab.findViewById(R.id.rl_search_species));
        Intent request = shadowOf(main).getNextStartedActivity();
        // Built from the recorded intent, as with CategoryActivity in the first test.
        SearchSpeciesActivity search = Robolectric.buildActivity(SearchSpeciesActivity.class, request).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_activity_species);
        ((EditText) search.findViewById(R.id.et_search_species)).setText("eucalyptus");
        // The first page holds 50 matches. Waiting here covers both the pause before the search is
        // sent and the server's reply.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 50);
        // Scrolling far past the end asks for the next page. The query has 55 matches, so that
        // page adds 5.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 55);

        // Row 54, the last, is laid out only after scrolling to it, so the test waits for its view
        // holder before clicking.
        list.scrollToPosition(54);
        waitFor(() -> list.findViewHolderForAdapterPosition(54) != null);
        list.findViewHolderForAdapterPosition(54).itemView.performClick();
        click(search.findViewById(R.id.tv_toolbar_submit));
        // Submitting a pick finishes the search screen.
        assertTrue(search.isFinishing());
        // Passes the search's own result code and intent back, so the checks below test what it
        // really returned.
        shadowOf(main).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The adapter's row 54 names the pick. It must be a Eucalyptus species and show as the
        // lab's species label.
        String picked = ((SearchSpeciesAdapter) list.getAdapter()).getItem(54).getSname();
        assertTrue(picked, picked.startsWith("Eucalyptus"));
        assertEquals(picked, text(lab, R.id.lbl_search_species));
    }

    /** Job 14: the toolbar's lab history lists the server's results, pages on scroll to the third page, refreshes. */
    @Test
    public void listsLabResults() throws Exception {
        MainActivity main = openLab("ranger2@example.org", "banksia2");
        // The lab-history toolbar button starts LabResultsActivity, which the test builds from the
        // recorded intent.
        click(main.findViewById(R.id.ibtn_toolbar_labhistory));
        LabResultsActivity results = Robolectric.buildActivity(LabResultsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = results.findViewById(R.id.rv_labresults);
        // The first page holds 50 results.
        waitFor(() -> list.getAdapter().getItemCount() == 50);
        View right = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Insects", text(right, R.id.tv_labresult_expectedname));
        assertEquals("Insects", text(right, R.id.tv_labresult_answeredname));
        // Row 0 is a correct answer: both names match, it earns 10 points and shows the
        // correct-answer mark. The server date is shown with day, short month, year and time.
        assertEquals("03 Mar 2024, 15:00", text(right, R.id.tv_labresult_datetime));
        assertEquals("10", text(right, R.id.tv_labresult_points));
        assertEquals(R.drawable.labresults_correctanswer_xlarge, mark(right));
        // Row 2 is a wrong answer: the names differ, it earns 0 points and shows the wrong-answer
        // mark.
        View wrong = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Mammals", text(wrong, R.id.tv_labresult_expectedname));
        assertEquals("Reptiles", text(wrong, R.id.tv_labresult_answeredname));
        assertEquals("0", text(wrong, R.id.tv_labresult_points));
        assertEquals(R.drawable.labresults_wronganswer_xlarge, mark(wrong));

        // Each scroll past the end loads one more page: 100 results after the second page, then
        // 105 after the third.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 100);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 105);
        SwipeRefreshLayout refresh = results.findViewById(R.id.srl_labresults_refresh);
        // Reads the listener from SwipeRefreshLayout's private mListener field and calls it,
        // standing in for a swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The spinner shows at once. When the reload answers, it stops and the list is back to the
        // first 50.
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing() && list.getAdapter().getItemCount() == 50);
    }

    /** Signs in, starts Main as the login does, and selects the Laboratory tab. */
    private static MainActivity openLab(String email, String password) {
        MainActivity main = Backend.openMain(email, password);
        // Waits until LaboratoryFragment is current and resumed, so its view exists for the
        // caller.
        Backend.select(main, R.id.item_main_bottom_laboratory, LaboratoryFragment.class);
        return main;
    }

    /**
     * Waits until the latest AlertDialog is showing with this string resource's text, so an older
     * dialog with another message does not count.
     */
    private static AlertDialog awaitDialog(int message) {
        String text = RuntimeEnvironment.getApplication().getString(message);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && text.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The drawable resource the row's answer-status image was created from, so checks compare
     * resource ids rather than images.
     */
    private static int mark(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_labresult_answerstatus)).getDrawable()).getCreatedFromResId();
    }

    /** Asks the server directly, with the signed-in user's token. */
    private static String get(String path) throws Exception {
        // Uses the same base-URL property the app reads and adds the app_type parameter.
        HttpURLConnection call = (HttpURLConnection) new URL(System.getProperty(BaseService.BASE_URL_PROPERTY)
                + path + "?app_type=ranger_vision").openConnection();
        // The token MainCache stored at sign-in, sent in the X-AUTH-KEY header, makes the call as
        // the signed-in user.
        call.setRequestProperty("X-AUTH-KEY", new MainCache(RuntimeEnvironment.getApplication()).getUserAuth());
        // try-with-resources closes the stream once the whole body is read and decoded as UTF-8.
        try (InputStream in = call.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
