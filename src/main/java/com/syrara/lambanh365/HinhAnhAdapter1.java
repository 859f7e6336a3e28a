/*
 * Feeds a list of HinhAnh1 to a GridView, each cell showing the item's name and an image that
 * Glide loads from LinkHinh, with a placeholder shown while it loads. The list passed to the
 * constructor is used directly, so changes its owner makes show up in the grid; setFilter instead
 * swaps in a private copy and refreshes the grid.
 */
package com.syrara.lambanh365;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HinhAnhAdapter1 extends BaseAdapter {

    Context myContext;
    int myLayout;
    ArrayList<HinhAnh1> arrayHinh;



    public HinhAnhAdapter1(Context context, int layout, ArrayList<HinhAnh1> arrayHinh) {
        myContext = context;
        myLayout = layout;
        this.arrayHinh = arrayHinh;
    }

    @Override
    public int getCount() {
        return arrayHinh.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayHinh.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when the list is filtered.
        return i;
    }
    /**
     * Copying means later changes to the caller's list no longer reach this adapter, and
     * notifyDataSetChanged makes the grid redraw with the new count.
     */
    public void setFilter(ArrayList<HinhAnh1> tenHinhAnh){
        arrayHinh = new ArrayList<>();
        arrayHinh.addAll(tenHinhAnh);
        notifyDataSetChanged();
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder = new ViewHolder();
        // A recycled cell already carries its ViewHolder in its tag, so findViewById runs only
        // when a cell is first inflated.
        if (view==null)
        {
            view = layoutInflater.inflate(myLayout,null);
            holder.txtTen = view.findViewById(R.id.textViewTen);
            holder.imgHinh = view.findViewById(R.id.imageViewHinh);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }
        holder.txtTen.setText(arrayHinh.get(i).TenHinh);

        Glide.with(myContext)
                .load(arrayHinh.get(i).LinkHinh)
                .placeholder(R.drawable.icon)
                .centerCrop()
                .into(holder.imgHinh);

        return view;
    }
    private class ViewHolder{
        TextView txtTen;
        ImageView imgHinh;
    }
}
