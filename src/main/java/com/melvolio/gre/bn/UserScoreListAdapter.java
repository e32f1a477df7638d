/*
 * Feeds a list of User entries to a list view, one score_list row per entry showing date, name and
 * score. getView reuses recycled rows and keeps their three TextViews in a ViewHolder stored as
 * the row's tag, so findViewById runs only when a row is first inflated.
 */
package com.melvolio.gre.bn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class UserScoreListAdapter extends ArrayAdapter<User>
{
    ArrayList<User> userSoreList;
    Context context;

    private LayoutInflater l_Inflater;

    public UserScoreListAdapter(Context context, ArrayList<User> resultsList)
    {
        super(context,R.layout.score_list,resultsList);
        l_Inflater = LayoutInflater.from(context);
        this.context = context;
        // The same list object is kept, so the count and items follow later changes made to it by
        // the caller.
        this.userSoreList = resultsList;
    }

    public int getCount() {
        return userSoreList.size();
    }

    public User getItem(int position) {
        return userSoreList.get(position);
    }

    /**
     * Ids are positions, so they are not stable when entries are added or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        User user = getItem(position);
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.score_list, null);
            holder = new ViewHolder();
            holder.datetextView =  (TextView) convertView.findViewById(R.id.score_date);
            holder.nameTxtView =  (TextView) convertView.findViewById(R.id.score_name);
            holder.scoreTxtView = (TextView) convertView.findViewById(R.id.score_value);

            convertView.setTag(holder);
        }
        else {
                // Get the View Holder back to get fast access to the TextViews.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.datetextView.setText(user.getUserDate());
        holder.nameTxtView.setText(user.getUserName());
        holder.scoreTxtView.setText(user.getUserScore());
        return convertView;
    }
}
