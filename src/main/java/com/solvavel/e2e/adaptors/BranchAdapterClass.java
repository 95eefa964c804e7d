/*
 * Shows a list of BranchHub entries as single-line spinner rows, each labelled with the entry's
 * nick name. A new row gets its text view stored in a ViewHolder that is set as the view's tag,
 * and a recycled row reads that holder back, so the lookup happens once per inflated row.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class BranchAdapterClass extends BaseAdapter {
    /**
     * This is replaced on every getView call, so it only holds the holder of the row bound last.
     */
    public   ViewHolder viewholder;
    private List<BranchHub> branchHubList;
    private Context context;
    private LayoutInflater inflater;

    public BranchAdapterClass(List<BranchHub>branchHubList,Context context)
    {
        this.context=context;
        this.branchHubList=branchHubList;
    }

    @Override
    public int getCount() {
        return this.branchHubList.size();
    }

    @Override
    public Object getItem(int position) {

        return branchHubList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position,View Contentview, ViewGroup parent)
    {
        BranchHub   branchItem=branchHubList.get(position);
        viewholder=new ViewHolder();

        if(Contentview==null)
        {
            inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Contentview=inflater.inflate(R.layout.spinnervalue,parent,false);
            viewholder.branchText=(TextView)Contentview.findViewById(R.id.spinnerValue);
            Contentview.setTag(viewholder);
        }

        else
        {
            viewholder=(ViewHolder)Contentview.getTag();
        }
        // A null entry leaves whatever text the reused row already showed.
        if(branchItem!=null)
        {
            viewholder.branchText.setText(branchItem.getNickName());
        }
        return Contentview;
    }

    public  class ViewHolder
    {
        public TextView branchText;
    }
}
