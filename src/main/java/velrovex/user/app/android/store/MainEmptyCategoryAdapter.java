/*
 * Shows a fixed set of category tiles from the parallel Define arrays, with local drawable icons,
 * and turns a tap into a store-list move on IntroFranchiseFragment. The row count comes from
 * Define.g_categories, and each bind indexes Define.g_categoriesIdx and g_categoriesImage at the
 * same position, so both must be at least as long; g_categoriesImage holds 14 entries. A tap sets
 * Constant.CATEGORY_TYPE to "0", passes the row position to Define.menuCategory and calls
 * moveToStoreList.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.ui.IntroFranchiseFragment;

public class MainEmptyCategoryAdapter extends RecyclerView.Adapter<MainEmptyCategoryAdapter.ViewHolder> {

    /**
     * Non-static, so the click listener can reach the adapter's fragment field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        ImageView iv_image;

        public ViewHolder (View v) {
            super(v);
            tv_title = (TextView) v.findViewById(R.id.category_title);
            iv_image = (ImageView) v.findViewById(R.id.category_image);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.CATEGORY_TYPE = "0";

                    // The position is read when the tap happens, not when the holder was created.
                    Define.menuCategory(getPosition());

                    fragment.moveToStoreList();
                }
            });
        }
    }

    private IntroFranchiseFragment fragment;
    private Context context;

    public int g_categoriesImage[] = {
            R.drawable.category_chicken,
            R.drawable.category_chinese_food,
            R.drawable.category_pizza,
            R.drawable.category_bossam,
            R.drawable.category_korean,
            R.drawable.category_school_food,
            R.drawable.category_jjim,
            R.drawable.category_midnight_food,
            R.drawable.category_japanese_food,
            R.drawable.category_hamburger,
            R.drawable.category_lunch_box,
            R.drawable.category_cafe,
            R.drawable.category_asian,
            R.drawable.category_mart,
    };

    public MainEmptyCategoryAdapter (Context context, IntroFranchiseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public MainEmptyCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_row, parent, false);

        return new MainEmptyCategoryAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MainEmptyCategoryAdapter.ViewHolder viewHolder, int position) {
        // Each bind appends to the shared Define name and index lists, so a row scrolled back into
        // view and rebound is appended again. The lists grow with binds, not with rows.
        Define.g_categoryName.add(Define.g_categories[position]);
        Define.g_categoryIdx.add(Define.g_categoriesIdx[position]);

        viewHolder.tv_title.setText(Define.g_categories[position]);
        // Glide loads the drawable by resource id using the context passed to the constructor.
        Glide.with(context).load(g_categoriesImage[position]).into(viewHolder.iv_image);
    }

    @Override
    public int getItemCount() {
        return Define.g_categories.length;
    }
}
