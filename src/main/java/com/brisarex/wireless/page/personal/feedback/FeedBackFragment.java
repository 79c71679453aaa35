/*
 * Shows the user's deal records as a selectable list next to a feedback text box, and passes a
 * submission to the presenter. onCreateView binds the views, creates an empty list that the
 * adapter shares, and wires the submit button. The presenter arrives through setPresenter and must
 * be set before the fragment resumes, because onResume calls presenter.init and onPause calls
 * presenter.destroy. Loaded records come back through showRecords, which replaces what the adapter
 * shows.
 */
package com.brisarex.wireless.page.personal.feedback;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FeedBackFragment extends Fragment
        implements FeedbackContract.FeedbackView {

    @BindView(R.id.feedback_list)
    EmptyRecyclerView feedbackList;

    @BindView(R.id.submit)
    Button btnSubmit;

    @BindView(R.id.feedback_content)
    EditText edtContent;

    private List<FeedbackRecord> records;

    private FeedbackAdapter adapter;

    private FeedbackContract.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_feedback_records, container, false);
        // Fills the @BindView fields from the inflated layout; they are null until this runs, so
        // it must come before any use of feedbackList, btnSubmit or edtContent.
        ButterKnife.bind(this, root);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        feedbackList.setLayoutManager(layoutManager);
        feedbackList.setHasFixedSize(true);
        // This same list instance is handed to the adapter, which clears and refills it in
        // setRecords.
        records = new ArrayList<>();

        adapter = new FeedbackAdapter(records);

        feedbackList.setAdapter(adapter);

        btnSubmit.setOnClickListener(v1 -> {
            String content = edtContent.getText().toString();
            // Only a zero-length text is rejected with a toast; text made only of spaces still
            // goes to the presenter.
            if(content.isEmpty()){
               Toast.makeText(getContext(), "反馈不能为空", Toast.LENGTH_SHORT).show();
            }else{
                // The selection can be empty, in which case the presenter submits the content with
                // no record ids.
                List<FeedbackRecord> selectedRecords = adapter.getSelectedRecords();
                presenter.commitFeedback(selectedRecords, content);
            }
        });


        return root;
    }


    @Override
    public void setPresenter(FeedbackContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showRecords(List<FeedbackRecord> records) {
        adapter.setRecords(records);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The records reload on every resume, not just the first, and each resume is paired with a
        // destroy on pause.
        presenter.init();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.destroy();
    }
}
