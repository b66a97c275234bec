/*
 * Lays out a knowledge-base search result as one flat list: a question-count row, a video header,
 * the videos, a handout header, the handouts and an optional load-more footer. Positions come from
 * the sizes of listVideo and listhandout, not from mDatas, and convert picks each row's content
 * from getItemViewType. Callers fill the two lists with addMockEcemData or updataMockEcemData and
 * set key, questionCount and the paging flags. Clicks go back through the OnClick interface, which
 * the hosting context must implement.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.response.KnowledgeSearchHandoutsModel;
import com.velmemex.educationapp.response.KnowledgeSearchVideoModel;
import com.velmemex.educationapp.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.utils.StringUtils;

/**
 * 知识库搜索适配器
 */
public class KnowledgeSearchTwoAdapter<T> extends MultiItemCommonAdapter<T> {
    private Context mContext;
    /**
     * When true, getItemCount adds one more fixed row at the end, the footer of type 5.
     */
    private boolean isLoadMore = false;//显示正在加载的加载” 
    private boolean hasNextPage = false;//如果为true 加载中 否则 显示“没有更多了”
    private OnClick onClick;
    private List<KnowledgeSearchVideoModel> listVideo = new ArrayList<>();
    private List<KnowledgeSearchHandoutsModel> listhandout = new ArrayList<>();
    /**
     * Highlighted in every title; row 0 may shorten it in place.
     */
    private String key = "";
    private int questionCount = 0;//问题个数

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void addMockEcemData(List<KnowledgeSearchVideoModel> videoList, List<KnowledgeSearchHandoutsModel> handoutList) {
        this.listVideo.addAll(videoList);
        this.listhandout.addAll(handoutList);
        notifyDataSetChanged();
    }

    public void updataMockEcemData(List<KnowledgeSearchVideoModel> videoList, List<KnowledgeSearchHandoutsModel> handoutList) {
        this.listVideo.clear();
        this.listhandout.clear();
        this.listVideo.addAll(videoList);
        this.listhandout.addAll(handoutList);
        notifyDataSetChanged();
    }

    public KnowledgeSearchTwoAdapter(Context mContext, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(mContext, null, multiItemTypeSupport);
        // The hosting context must implement OnClick, or this cast throws ClassCastException.
        onClick = (OnClick) mContext;
        // Replaces the null passed to the parent with an empty list; row layout here never reads
        // mDatas.
        mDatas = new ArrayList<T>();//所有数组
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // Three fixed rows (question count, video header, handout header) plus one per video and
        // per handout, plus the footer when isLoadMore is set. Example: 2 videos and 3 handouts
        // give 8, or 9 with the footer.
        return isLoadMore ? listVideo.size() + listhandout.size() + 4 : listVideo.size() + listhandout.size() + 3;
    }

    public int getItemType(int position) {
        return getItemViewType(position);
    }

    @Override
    public int getItemViewType(int position) {
        // 0 题目, 1 视频标题, 2 视频, 3 讲义标题, 4 讲义, 5 加载更多
        return position == 0 ? 0 : 1 == position ? 1 : listVideo.size() > 0 && position >= 2 && position < listVideo.size() + 2 ? 2
                : position == listVideo.size() + 2 ? 3
                : position == getItemCount() - 1 && isLoadMore ? 5 : 4;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the position is stored; convert gets null as the item and works everything out from
        // the position and the two lists.
        holder.updatePosition(position);
        convert(holder, null);
    }

    @Override
    public void convert(final ViewHolder holder, T t) {

        switch (getItemType(holder.getMPosition())) {
            case 0: {
                // Overwrites the key field itself, so later rows highlight the shortened text.
                // Rebinding gives the same result because the first ten characters are unchanged.
                // A 12-character key becomes its first 10 characters plus three dots.
                if (key.length() > 10) {
                    key = key.substring(0, 10);
                    key += "...";
                }
                String search = key + "相关题目" + questionCount + "道题";
                // matcherSearchTitle marks key inside the text with the key_color resource, and
                // the result is set as HTML.
                holder.setTextHtml(R.id.tv_question_count, StringUtils.matcherSearchTitle(search, key,
                        mContext.getResources().getString(R.string.key_color)));
                holder.getView(R.id.rl_topic_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClick.onClickItem(holder.getMPosition(), 0);
                    }
                });
            }
            break;
            case 1:
            {
                // The no-data view inside the video header shows only when there are no videos.
                if (listVideo != null && listVideo.size() == 0) {
                    holder.getView(R.id.ll_nodata).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_nodata).setVisibility(View.GONE);
                }
                holder.getView(R.id.rl_video_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClick.onClickItem(holder.getMPosition(), 1);
                    }

                });
            }
            break;

            case 2:
            {
                if (listVideo != null && listVideo.size() > 0) {
                    // Video rows start at position 2, so position 2 maps to listVideo index 0.
                    KnowledgeSearchVideoModel knowledgeSearchVideoModel = listVideo.get(holder.getMPosition() - 2);
                    ImageView imageView = (ImageView) holder.getView(R.id.konwledge_video_img);
                    ImageLoader.getInstance().displayImage(knowledgeSearchVideoModel.getCourseImgPath(),
                            imageView, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.course_empty_big));
                    holder.setTextHtml(R.id.konwledge_video_name,
                            StringUtils.matcherSearchTitle(knowledgeSearchVideoModel.getVideoName(), key,
                                    mContext.getResources().getString(R.string.key_color)));
                    holder.setText(R.id.konwledge_video_person, "讲师：" + knowledgeSearchVideoModel.getTeacherName());
                    holder.getView(R.id.knowledge_search_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the header rows, the callback gets the list index, not the
                            // adapter position.
                            onClick.onClickItem(holder.getMPosition() - 2, 2);
                        }
                    });
                }
            }
            break;
            case 3:
            {
                if (listhandout != null && listhandout.size() == 0) {
                    holder.getView(R.id.ll_nodata).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_nodata).setVisibility(View.GONE);
                }
                holder.getView(R.id.rl_handout_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClick.onClickItem(holder.getMPosition(), 3);
                    }
                });
            }
            break;
            case 4: //讲义item
            {
                if (listhandout != null && listhandout.size() > 0) {
                    // Handout rows follow the two fixed rows, the videos and the handout header;
                    // with 2 videos, position 5 maps to index 0.
                    KnowledgeSearchHandoutsModel searchHandoutsModel = listhandout.get(holder.getMPosition() - listVideo.size() - 3);
                    holder.setTextHtml(R.id.handout_name,
                            StringUtils.matcherSearchTitle(searchHandoutsModel.getLectureTitle(), key,
                                    mContext.getResources().getString(R.string.key_color)));
                    holder.getView(R.id.knowledge_search_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClick.onClickItem(holder.getMPosition() - listVideo.size() - 3, 4);
                        }
                    });
                }
            }
            break;
            case 5: {
                // With hasNextPage the footer shows the spinner and the loading text; otherwise it
                // hides the spinner and shows the no-more text.
                if (hasNextPage) {
                    holder.setViewShowOrGone(R.id.load_more_progressbar, View.VISIBLE);

                    holder.setText(R.id.load_more_text_tv, mContext.getString(R.string.load_more_ing));
                } else {
                    holder.setText(R.id.load_more_text_tv, mContext.getString(R.string.load_more_no));
                    holder.setViewShowOrGone(R.id.load_more_progressbar, View.GONE);
                }
            }
            break;
        }
    }


    /**
     * positon is the list index for types 2 and 4 and the adapter position for the other rows;
     * viewId receives the row's view type.
     */
    public interface OnClick {
        /**
         * Item点击事件
         */
        void onClickItem(int positon, int viewId);
    }
}
