/*
 * Maps a list of board items onto an ExpandableListView. Each item becomes one group showing its
 * title, with exactly one child showing its contents. Group rows are inflated from the layout
 * passed to the constructor, and child rows from a fixed layout. Both kinds of row reuse recycled
 * views through holder objects stored as view tags. The group count is read once, at construction.
 */
package velrovex.user.app.android.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.BoardListItem;
import velrovex.user.app.android.R;

public class FAQListAdapter extends BaseExpandableListAdapter {
    private int m_nResourceId = 0;
    private ArrayList<BoardListItem> m_items = null;
    private LayoutInflater m_inflater = null;

    /**
     * Scratch holders shared by the view methods. Each call reloads them from a new view or from
     * the recycled view's tag, so they carry no row state from one call to the next.
     */
    private GroupHolder m_groupHolder = null;
    private ChildHolder m_childHolder = null;

    /**
     * Item count taken at construction. Items later added to or removed from the list do not
     * change getGroupCount.
     */
    private int count = 0;

    /**
     * <b>설명 :</b> 생성자
     */
    public FAQListAdapter(Context context, int nResourceId, ArrayList<BoardListItem> items) {
        m_inflater = LayoutInflater.from(context);
        m_nResourceId = nResourceId;
        m_items = items;
        // The items list must not be null here, because size() is called on it at once.
        count = items.size();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions serve as ids, and hasStableIds returns true on that basis.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row inflates the child layout and hides its image once. A recycled row reuses the
        // holder from its tag, whose image is already hidden.
        if (convertView == null) {
            m_childHolder = new ChildHolder();

            convertView = m_inflater.inflate(R.layout.p43_view_1_row2, null);

            m_childHolder.m_tvContent = (TextView) convertView.findViewById(R.id.tv_faq_content);
            m_childHolder.m_ivContent = (ImageView) convertView.findViewById(R.id.iv_faq_content);
            m_childHolder.m_ivContent.setVisibility(View.GONE);

            convertView.setTag(m_childHolder);
        } else {
            m_childHolder = (ChildHolder) convertView.getTag();
        }

        // The child text is read from its group's item. A position past the list's end leaves the
        // recycled row's old text in place.
        if (m_items != null && m_items.size() > groupPosition) {
            BoardListItem item = m_items.get(groupPosition);
            m_childHolder.m_tvContent.setText(item.getBd_contents());
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every FAQ has exactly one child: its content text.
        return 1;
    }

    @Override
    public String getGroup(int groupPosition) {
        // An empty list returns null instead of calling get. A non-empty list still relies on
        // groupPosition being in range.
        if (m_items.size() > 0) {
            return m_items.get(groupPosition).getBd_title();
        } else
            return null;
    }

    @Override
    public int getGroupCount() {
        return count;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            m_groupHolder = new GroupHolder();

            // Inflated against the parent without attaching it, so the group layout's layout
            // params take effect.
            convertView = m_inflater.inflate(m_nResourceId, parent, false);

            m_groupHolder.m_tvTitle = (TextView) convertView.findViewById(R.id.tv_faq_title);
            m_groupHolder.m_ivExpand = (ImageView) convertView.findViewById(R.id.iv_faq_expand);
            m_groupHolder.ll_row_group = (LinearLayout) convertView.findViewById(R.id.ll_row_group);

            convertView.setTag(m_groupHolder);
        } else {
            m_groupHolder = (GroupHolder) convertView.getTag();
        }

        // The arrow points up when the group is expanded and down when it is collapsed. It is set
        // on every bind because rows are recycled.
        if (isExpanded) {
            m_groupHolder.m_ivExpand.setImageResource(R.drawable.icon_gray_up);
        } else {
            m_groupHolder.m_ivExpand.setImageResource(R.drawable.icon_gray_down);
        }

        m_groupHolder.m_tvTitle.setText(getGroup(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupHolder {
        LinearLayout ll_row_group;
        TextView m_tvTitle;
        ImageView m_ivExpand;
    }

    class ChildHolder {
        TextView m_tvContent;
        ImageView m_ivContent;
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        // Unlike getGroup, this has no size check, so an empty list or an out-of-range group fails
        // here.
        return m_items.get(groupPosition).getBd_contents();
    }
}
