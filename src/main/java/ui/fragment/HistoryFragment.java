/*
 * Lists saved test records in the order HistoryStore keeps them, newest first. initViews wires a
 * vertical RecyclerView to a HistoryAdapter and calls loadHistory. loadHistory reads the store on
 * a ThreadPool thread, then posts back through MainThread to toggle the empty image and hand the
 * list to the adapter. Calling loadHistory again refreshes the list.
 */
package ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HistoryBaseBinding;

import com.netspeed.common.ListUtils;
import com.netspeed.common.MainThread;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.utils.ThreadPool;
import com.dalvetix.wifispeedtest.mvp.model.HistoryRecordItem;
import com.dalvetix.wifispeedtest.mvp.view.HistoryItemRelativeLayout;

import speed.monitor.HistoryStore;

import java.util.List;

import ui.fragment.base.BaseFragment;

public class HistoryFragment extends BaseFragment<HistoryBaseBinding> {
    public HistoryAdapter adapter;
    public ImageView emptyView;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle bundle) {
        hideLoading();
        RecyclerView listView = binding.getRoot().findViewById(R.id.history_activity_list);
        emptyView = binding.getRoot().findViewById(R.id.history_activity_empty);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                activity, RecyclerView.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        adapter = new HistoryAdapter();
        listView.setAdapter(adapter);
        loadHistory();
    }

    public void loadHistory(){
        ThreadPool.execute(new Runnable(){
            public void run(){
                // Reading storage stays off the main thread; only the view updates are posted
                // back.
                final List<HistoryRecordItem> history = HistoryStore.getInstance().getHistory();
                MainThread.post(new Runnable(){
                    public void run(){
                        try {
                            if(emptyView!=null){
                                if (ListUtils.isEmpty(history)) {
                                    emptyView.setVisibility(View.VISIBLE);
                                }else{
                                    emptyView.setVisibility(View.GONE);
                                }
                            }
                            // A null history is accepted, because getItemCount treats null items
                            // as an empty list.
                            adapter.setData(history);
                            // setData only swaps the reference, so this full refresh is what makes
                            // the list redraw.
                            adapter.notifyDataSetChanged();
                        }catch(Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    @Override
    public void bindEvents() {

    }

    /**
     * Keeps the list it is given without copying it, so any later change to that list needs
     * another notify call.
     */
    public static class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<HistoryRecordItem> items;

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder always builds a HistoryItemRelativeLayout.
            HistoryItemRelativeLayout layout = (HistoryItemRelativeLayout) holder.itemView;
            layout.bind(items.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; all binding
            // work lives in the item layout.
            return new RecyclerView.ViewHolder(HistoryItemRelativeLayout.create(parent)) {
            };
        }

        public void setData(List<HistoryRecordItem> records) {
            items = records;
        }
    }

    public final void hideLoading() {
    }
}
