/*
 * Lets the user pick question categories for a unit before practising: launch passes a unit id, a
 * practise id and a heading, and onCreate requests the unit's categories from BrushQuestionsServer
 * to fill the adapter. The start button turns the selected categories into bank entries for
 * AnswerActivity. The adapter's data is the state shared between the asynchronous load and the
 * click handler, so what start sends depends on what the load has filled in by then.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivitySyschronizedPracticeBinding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter.BQTypeAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQUnitClassifyBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BanksListBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.utils.BrushQuestionsServer;
import dorlevel.tongbuxue.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomQuestionTypeActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySyschronizedPracticeBinding binding;
    private BrushQuestionsServer brushQuestionsServer;
    private BQTypeAdapter bQTypeAdapter;
    private String unitId;
    private String practise_id;
    private String msg;

    public static void launch(Context context,String unitId,String practise_id,String msg) {
        Intent intent = new Intent(context, CustomQuestionTypeActivity.class);
        intent.putExtra("unitId",unitId);
        intent.putExtra("practise_id",practise_id);
        intent.putExtra("msg",msg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySyschronizedPracticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imgBack.setOnClickListener(this);
        binding.tvStartAnsweringQuestions.setOnClickListener(this);

        binding.tvTitle.setText("同步练习");
        initBarWithView(binding.viewAppBar);

        unitId = getIntent().getStringExtra("unitId");
        practise_id = getIntent().getStringExtra("practise_id");
        msg = getIntent().getStringExtra("msg");
        binding.tvBigTitle.setText(msg);

        brushQuestionsServer = new BrushQuestionsServer(this);
        bQTypeAdapter = new BQTypeAdapter();
        binding.lvQuestionType.setAdapter(bQTypeAdapter);
        binding.lvQuestionType.setLayoutManager(new LinearLayoutManager(this));

        // practise_id only scopes this request; it is not forwarded to AnswerActivity.
        brushQuestionsServer.httpUnitClassify(unitId, practise_id, new OnCallBack<List<BQUnitClassifyBean>>() {
            @Override
            public void onSuccess(List<BQUnitClassifyBean> t) {
                for (int i=0; i<t.size(); i++) {
                    // total arrives as a string and is parsed here, so a non-numeric value throws
                    // NumberFormatException.
                    int total = Integer.parseInt(t.get(i).getTotal());
                    // The starting count per category is capped at 10: a total of 25 starts at 10,
                    // and a total of 4 starts at 4.
                    if (total >= 10){
                        t.get(i).setInitSubject(10);
                    } else {
                        t.get(i).setInitSubject(total);
                    }
                    // Every category starts selected, so starting right away includes all of them.
                    t.get(i).setSelect(true);
                }
                bQTypeAdapter.setNewInstance(t);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The back image and the start button share this listener and are told apart by view id.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_start_answering_questions:
                List<BanksListBean> list = new ArrayList<>();
                List<BQUnitClassifyBean> t = bQTypeAdapter.getData();
                for (int i=0; i<t.size(); i++) {
                    // Only categories still marked selected are sent, each with its current count
                    // converted to a string.
                    if (t.get(i).isSelect()){
                        list.add(new BanksListBean(t.get(i).getCategory_id(),String.valueOf(t.get(i).getInitSubject())));
                    }
                }
                // The heading passed on is read back from the title view, which holds the msg
                // extra set in onCreate.
                AnswerActivity.launch(this,binding.tvBigTitle.getText().toString(),unitId,list);
                break;
        }
    }
}
