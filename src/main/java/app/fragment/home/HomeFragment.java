/*
 * Assembles the home screen as one vertically scrolling RecyclerView whose VirtualLayoutManager
 * and DelegateAdapter stack up to four sections: a banner, a four-column course-type grid, a
 * horizontal row of recommended professors and a list of course sections. Each section adapter is
 * built once in onCreateView and reads one of the shared lists, which the network callbacks clear
 * and refill. A refresh empties the DelegateAdapter and runs a chain of requests, banners then top
 * navigation then courses. Each step re-adds its section before starting the next, so sections
 * keep that order. Follow state changes through toggleFollow and stays in step through EventBus
 * follow messages.
 */
package app.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.activity.WebViewActivity;
import com.obvario.xiangzhi.activity.professor.ProfessorDetailActivity;
import com.obvario.xiangzhi.activity.professor.ProfessorListActivity;
import com.obvario.xiangzhi.activity.search.SearchActivity;
import com.obvario.xiangzhi.bean.GetHomeCourseOut;
import com.obvario.xiangzhi.bean.Professor;
import com.obvario.xiangzhi.bean.SysAvdBanner;
import com.obvario.xiangzhi.bean.SysHomeTopNavi;
import com.obvario.xiangzhi.bean.ToggleStatusReply;
import com.obvario.xiangzhi.bean.events.FollowProfessorMessage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.adapter.BannerImageAdapter;
import app.adapter.BannerNaviAdapter;
import app.adapter.HomeCourseSectionAdapter;
import app.adapter.HomeProfessorAdapter;
import app.base.BaseFragment;
import app.base.JsonCallback;
import app.base.SingleLayoutAdapter;
import app.databinding.AbstractHomeBinding;
import app.util.ScreenUtils;
import app.decoration.SpaceItemDecoration;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment
{
    public FragmentActivity       context;
    public AbstractHomeBinding    binding;
    public DelegateAdapter        delegateAdapter;
    public SingleLayoutAdapter    bannerDelegate;
    public SingleLayoutAdapter    handpickDelegate;
    public HomeProfessorAdapter   professorAdapter;
    public HomeCourseSectionAdapter subTypeAdapter;
    public BannerNaviAdapter      courseTypeAdapter;
    public QMUIDialog             followDialog;
    public final List<SysHomeTopNavi>               topNavis = new ArrayList<>();
    public final List<GetHomeCourseOut.HomeTypeCourse> homeCourseTypes = new ArrayList<>();
    public final List<Professor>                    professors = new ArrayList<>();
    public final List<SysAvdBanner>                   banners =  new ArrayList<>();
    public BannerImageAdapter     bannerAdapter;
    /**
     * Builds the single-item banner section. On each bind the banner's height is set to 16:9 of
     * the screen width, so 1080 px wide gives (int)(1080 * 9 / 16) = 607 px. A new
     * BannerImageAdapter is also made over the shared banners list, so a rebind after a refresh
     * shows the refilled list.
     */
    public final void initBannerDelegate()
    {
        bannerDelegate = new SingleLayoutAdapter(context, new LinearLayoutHelper(), R.layout.layout_home_banner, 1, 2)
        {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position)
            {
                Banner banner = holder.getView(R.id.banner);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                int screenWidth = ScreenUtils.getScreenWidth(context);
                int height = (int) (screenWidth*9f/16f);
                layoutParams.height = height;
                banner.setLayoutParams(layoutParams);
                bannerAdapter = new BannerImageAdapter(banners,context);
                banner.setAdapter(bannerAdapter)
                        .addBannerLifecycleObserver(HomeFragment.this.getViewLifecycleOwner())
                        .setIndicator(new CircleIndicator(context));
                banner.setOnBannerListener((data, index) -> {
                    SysAvdBanner selected = (SysAvdBanner) data;
                    Intent intent;
                    // The link type picks the target. Type 1 opens a course and type 2 a
                    // professor, both reading the id from linkPath, which must then hold a decimal
                    // integer or parseInt throws. Type 3 passes linkPath to the web view as a URL.
                    // Any other type returns without starting anything.
                    switch(selected.getLinkType()){
                        case 1:
                            intent = new Intent(context, CourseInfoActivity.class);
                            int courseId = Integer.parseInt(selected.getLinkPath());
                            intent.putExtra("id", courseId );
                            break;
                        case 2:
                            intent = new Intent(context, ProfessorDetailActivity.class);
                            int professorId = Integer.parseInt(selected.getLinkPath());
                            intent.putExtra("professorId", professorId );
                            break;
                        case 3:
                            intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("url", selected.getLinkPath() );
                            break;
                        default:
                            return;
                    }
                    startActivity(intent);
                });
            }
        };

    }

    /**
     * Last step of the chain. The professors section is added only if at least one professor came
     * back, while the course section is always added. The refresh indicator is finished here, or
     * where this step or the one before it fails, so the page can be pulled down again.
     */
    public final void loadHomeCourses(){
        OkGo.<GetHomeCourseOut>get("https://api.service.example/api/home/courses")
                .execute(new JsonCallback<GetHomeCourseOut>(new TypeToken<GetHomeCourseOut>(){}.getType())
        {
            @Override
            public void handleError(String s, Response<GetHomeCourseOut> response)
            {
                super.handleError(s, response);
                binding.refreshLayout.finishRefresh(false);
            }
            @Override
            public void handleSuccess(String s, Response<GetHomeCourseOut> response)
            {
                professors.clear();
                // The list is refilled before handpickDelegate is added, so its bind sees the new
                // professors. With no professors the section is left out entirely rather than
                // shown empty.
                professors.addAll(response.body().getRecommendProfessors());
                if(professors.size()>0){
                    delegateAdapter.addAdapter(handpickDelegate);
                }
                homeCourseTypes.clear();
                homeCourseTypes.addAll(response.body().getCourses());
                // The course section is added even when the courses list is empty.
                delegateAdapter.addAdapter(subTypeAdapter);
                binding.refreshLayout.finishRefresh(true);
            }
        });
    }

    /**
     * Second step of the chain. On success the navigation grid is added after any banner section
     * and the course request starts. On failure the refresh ends as failed and the course request
     * is never made, so the page shows at most the banner.
     */
    public final void loadTopNavis(){
        OkGo.<List<SysHomeTopNavi>>get("https://api.service.example/api/home/types")
                .execute(new JsonCallback<List<SysHomeTopNavi>>(new TypeToken<List<SysHomeTopNavi>>(){}.getType())
                {
                    @Override
                    public void handleError(String s, Response<List<SysHomeTopNavi>> response)
                    {
                        super.handleError(s, response);
                        binding.refreshLayout.finishRefresh(false);
                    }
                    @Override
                    public void handleSuccess(String s, Response<List<SysHomeTopNavi>> response)
                    {
                        topNavis.clear();
                        topNavis.addAll(response.body());
                        delegateAdapter.addAdapter(courseTypeAdapter);
                        loadHomeCourses();
                    }
                });
    }
    public final void initHandpickDelegate(){
        // Spacing of 4 dp, converted to pixels for the screen density and used for both arguments
        // of the decoration.
        int space = UIUtil.dip2px(context, 4.0);
        // Made once, outside the bind, so the same instance can be removed and re-added below.
        SpaceItemDecoration decoration = new SpaceItemDecoration(space, space);
        handpickDelegate = new SingleLayoutAdapter(context, new LinearLayoutHelper(), R.layout.vlayout_home_handpick_professor, 1, 2)
        {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position)
            {
                RecyclerView rv = holder.getView(R.id.rv_handpick_teacher);
                // The link to the full professor list shows only with three or more professors;
                // with one or two it is hidden.
                holder.getView(R.id.ll_more_teacher).setVisibility(professors.size()>2?View.VISIBLE:View.GONE);
                holder.getView(R.id.ll_more_teacher).setOnClickListener(v->{
                    Intent intent = new Intent(context, ProfessorListActivity.class);
                    startActivity(intent);
                });
                rv.setNestedScrollingEnabled(false);// 禁止嵌套滚动
                rv.setHasFixedSize(false);
                rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                // Removing before adding keeps a single copy of the decoration on the row when the
                // section is bound again. Calling addItemDecoration alone would stack another copy
                // on each bind and widen the gaps.
                rv.removeItemDecoration(decoration);
                rv.addItemDecoration(decoration);
                // A new adapter is made on each bind over the shared professors list and
                // overwrites the field, so toggleFollow refreshes the adapter from the latest
                // bind.
                professorAdapter = new HomeProfessorAdapter(R.layout.item_recycle_home_professor, professors,context);
                professorAdapter.addChildClickViewIds(R.id.bt_is_follow);
                professorAdapter.setOnItemChildClickListener((adapter, view, index) -> {
                    // index is the clicked item's position in professors.
                    Professor professor =professors.get(index);

                    // A focused value of 1 means the professor is already followed, so unfollowing
                    // asks for confirmation first. Any other value follows at once without a
                    // dialog.
                    if(professor.getIsFocused()==1){
                        // The dialog is kept in a field so the button handlers, which run after
                        // show() returns, can dismiss it.
                        followDialog = new QMUIDialog.MessageDialogBuilder(context)
                                .setTitle("提示")
                                .setMessage(R.string.cancel_follow_professor_tip)
                                .addAction("取消", (dialog, which) -> {
                                    followDialog.dismiss();
                                }).addAction("确认", (dialog, which) -> {

                                    toggleFollow(professor);
                                    followDialog.dismiss();

                                }).show();
                    }else {
                        toggleFollow(professor);
                    }
                });
               rv.setAdapter(professorAdapter);
                professorAdapter.setOnItemClickListener((adapter, view, index) -> {

                    Intent intent = new Intent(context, ProfessorDetailActivity.class);
                    intent.putExtra("professorId", professors.get(index).getProfessorId());
                    startActivity(intent);
                });
            }
        };
    }

    /**
     * First step of the chain; the request is tagged with this fragment. A failed banner load does
     * not stop the chain, because both paths go on to loadTopNavis. Only success adds the banner
     * section, so after a failure the page starts with the navigation grid.
     */
    public final void loadBanners(){

        GetRequest<List<SysAvdBanner>> request = OkGo.get("https://api.service.example/api/home/banner");
        request.tag(this);

        request.execute(new JsonCallback<List<SysAvdBanner>>(new TypeToken<List<SysAvdBanner>>() {}.getType()) {
            @Override
            public void handleError(String s, Response<List<SysAvdBanner>> response) {
                super.handleError(s, response);
                loadTopNavis();
            }
            @Override
            public void handleSuccess(String s, Response<List<SysAvdBanner>> response) {

                banners.clear();
                banners.addAll(response.body());
                delegateAdapter.addAdapter(bannerDelegate);
                loadTopNavis();
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        context = getHostActivity();
        binding.setPresenter(this);
        ScreenUtils.setHeight(binding.statusBar, ScreenUtils.getStatusBarHeight(context));
        VirtualLayoutManager vlm = new VirtualLayoutManager(context);
        binding.recyclerView.setLayoutManager(vlm);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(pool);
        // Caps at 10 the recycled views kept for view type 0 in this fragment's own pool.
        pool.setMaxRecycledViews(0,10);
        // The section adapters must exist before the refresh listener or the else branch below
        // adds them to delegateAdapter.
        initBannerDelegate();
        courseTypeAdapter = new BannerNaviAdapter(getActivity(), new GridLayoutHelper(4),R.layout.item_recycle_course_type, topNavis);
        initHandpickDelegate();
        subTypeAdapter = new HomeCourseSectionAdapter(context, new LinearLayoutHelper(),R.layout.vlayout_home_sub_type_course, homeCourseTypes );
        delegateAdapter = new DelegateAdapter(vlm, false);
        binding.recyclerView.setAdapter(delegateAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(false);
        // Clearing the sections and the pool first makes each refresh rebuild the page from
        // nothing. The chain then adds each section back as its data arrives.
        binding.refreshLayout.setOnRefreshListener(layout -> {
            delegateAdapter.clear();
            pool.clear();
            loadBanners();
        });
        // 未初始化加载导航时加载
        if(topNavis.size()==0){
            // This fires the refresh listener above, which starts the request chain.
            binding.refreshLayout.autoRefresh();
        }else{
            // 第二次之后的加载，就不调用refreshLayout.autoRefresh()。所以自己要加载刷新数据列表
            pool.clear();
            delegateAdapter.clear();

            // The lists are fields, so they outlive a destroyed and recreated view. The sections
            // are re-added from them in the order the chain uses, with the professor row only when
            // there are professors.
            delegateAdapter.addAdapter(bannerDelegate);
            delegateAdapter.addAdapter(courseTypeAdapter);
            if(professors.size()>0){
                delegateAdapter.addAdapter(handpickDelegate);
            }
            delegateAdapter.addAdapter(subTypeAdapter);
        }
        // Registration follows the view: it is made here and undone in onDestroyView, and the
        // check avoids registering twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. Each professor whose id matches the message takes the new follow
     * status. The professor section is then told to rebind, which builds a fresh professor adapter
     * from the updated list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(FollowProfessorMessage Message) {

        // 全局更新关注状态
        if(professors == null){
            return;
        }else{
            for (int i=0; i<professors.size(); i++) {
                if(professors.get(i).getProfessorId() == Message.getProfessorId()){
                    professors.get(i).setIsFocused(Message.getFollowStatus());
                    handpickDelegate.notifyDataSetChanged();
                }
            }
        }

    }


    /**
     * Posts a follow toggle for the professor's id. The new state comes from the reply's status
     * rather than being flipped locally. Only a successful reply changes the professor object and
     * refreshes the row.
     */
    public final void toggleFollow(Professor professor){
        OkGo.<ToggleStatusReply>post("https://api.service.example/api/study/professor/" + professor.getProfessorId() + "/follow/toggle")
                .execute(new JsonCallback<ToggleStatusReply>(new TypeToken<ToggleStatusReply>(){}.getType())
        {
            @Override
            public void handleSuccess(String s, Response<ToggleStatusReply> response) {
                // 更新关注显示的状态
                professor.setIsFocused(response.body().getStatus());
                professorAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Only the search bar id opens the search screen; clicks from any other view are ignored.
     */
    public void onSearchClick(View view){
        switch (view.getId()){
            case R.id.bt_search_bar:
                Intent intent = new Intent(context, SearchActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
