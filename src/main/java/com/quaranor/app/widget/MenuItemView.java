/*
 * Menu item view that stacks an icon over a centred label, with a small red dot pinned beside the
 * icon's top edge. The child views are built in code in initView and kept in fields. Every style
 * setter stores its colours or icons and then calls setChecked with the current state, so
 * setChecked is the single place that applies the normal or selected look. Unset colours are null
 * and unset icon ids are -1, which setChecked treats as leave unchanged, except in attribute mode.
 */
package com.quaranor.app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaranor.handclapping.R;
import com.quaranor.util.UIUtils;

public class MenuItemView extends LinearLayout {

    private TextView mNameView;
    private ImageView mIconView;
    //normal color
    private Integer normalColor = null;
    //selected color
    private Integer selectedColor = null;
    //normal icon
    private int normalIconId = -1;
    private Drawable normalIcon = null;
    //selected icon
    private int selectedIconId = -1;
    private Drawable selectedIcon = null;
    /**
     * Remembered so that later style setters can re-apply the current look.
     */
    private boolean isChecked = false;
    //red point view
    private TextView mRedPointView;
    //values in the attribute file or others
    private boolean isAttrIcons = false;
    /**
     * Fixed id given to the icon so that the red dot's RIGHT_OF rule can refer to it within the
     * same RelativeLayout.
     */
    private final static int ID_ICON = 12345678;

    public MenuItemView(Context context) {
        super(context);
        initView(context);
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.TRANSPARENT);

        //icon
        RelativeLayout iconLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams params_t = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconLayout.setLayoutParams(params_t);


        // The icon is centred in the wrapper with a 5 dp top margin; the dot is aligned to the
        // wrapper's top and placed just to the right of the icon.
        ImageView icon = new ImageView(context);
        icon.setId(ID_ICON);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rparams.topMargin = UIUtils.dp2px(context, 5);
        icon.setLayoutParams(rparams);
        TextView point = new TextView(context);
        // The dot is a 6 dp red square.
        point.setBackgroundColor(Color.RED);
        int size = UIUtils.dp2px(context, 6);
        rparams = new RelativeLayout.LayoutParams(size, size);
        rparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rparams.addRule(RelativeLayout.RIGHT_OF, ID_ICON);
        rparams.rightMargin = UIUtils.dp2px(context, 3);
        point.setLayoutParams(rparams);
        iconLayout.addView(icon);
        iconLayout.addView(point);

        //name
        TextView tv_name = new TextView(context);
        tv_name.setTextSize(14);
        tv_name.setTextColor(Color.parseColor("#333333"));
        // The label shows the text of R.string.none until setText is called.
        tv_name.setText(UIUtils.getString(context, R.string.none));
        tv_name.setGravity(Gravity.CENTER);
        params_t= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params_t.topMargin = UIUtils.dp2px(context, 3);
        tv_name.setLayoutParams(params_t);
        mIconView = icon;
        mNameView = tv_name;
        mRedPointView = point;
        // The dot starts hidden; showRedPoint and clearRedPoint only toggle its visibility.
        point.setVisibility(View.GONE);
        addView(iconLayout);
        addView(tv_name);
    }

    public void setTextColorResource(int normalColorId, int selectedColorId){
        Resources resources = getContext().getResources();
        this.normalColor = resources.getColor(normalColorId);
        this.selectedColor = resources.getColor(selectedColorId);
        // Re-applies the current checked state so the new colours show at once, rather than on the
        // next toggle.
        setChecked(isChecked);
    }

    public void setTextColor(int normalColor, int selectedColor){
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        setChecked(isChecked);
    }

    /**
     * Size is in raw pixels, unlike the 14 set in initView, which uses setTextSize's default unit
     * of scaled pixels.
     */
    public void setTextSizePixel(float size){
        mNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setImageResource(boolean isAttrIcons, int normalId, int selectedId){
        this.isAttrIcons = isAttrIcons;
        this.normalIconId = normalId;
        this.selectedIconId = selectedId;
        // In attribute mode the ids are theme attributes, resolved to drawables here and only
        // once; otherwise they are drawable resource ids that setChecked loads each time the state
        // changes.
        if (isAttrIcons){
            this.normalIcon = UIUtils.getDrawableByAttr(getContext(), normalId);
            this.selectedIcon = UIUtils.getDrawableByAttr(getContext(), selectedId);
        }
        setChecked(isChecked);
    }

    public void setText(String label){
        mNameView.setText(label);
    }

    public String getText(){
        return mNameView.getText().toString();
    }

    /**
     * Icon ids left at -1 and colours not yet set leave the icon or colour unchanged; in attribute
     * mode, though, the stored drawable is always set, even if it is null.
     */
    public void setChecked(boolean isChecked){
        this.isChecked = isChecked;
        // Example: after setImageResource(false, a, b) and setTextColor(n, s), setChecked(true)
        // loads resource b and colours the label s, while setChecked(false) loads a and colours it
        // n.
        if (isChecked){
            if (isAttrIcons){
                mIconView.setImageDrawable(selectedIcon);
            } else {
                if (selectedIconId != -1){
                    mIconView.setImageResource(selectedIconId);
                }
            }
            if (selectedColor != null){
                mNameView.setTextColor(selectedColor);
            }
        } else {
            if (isAttrIcons){
                mIconView.setImageDrawable(normalIcon);
            } else {
                if (normalIconId != -1){
                    mIconView.setImageResource(normalIconId);
                }
            }
            if (normalColor != null){
                mNameView.setTextColor(normalColor);
            }
        }
    }

    /**
     * image size
     * @param width
     * @param height
     */
    public void setImageSize(int width, int height){
        // The cast holds because initView gave the icon RelativeLayout parameters, which keep the
        // centring rule and the top margin when only the width and height change.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIconView.getLayoutParams();
        params.width = width;
        params.height = height;
        mIconView.setLayoutParams(params);
    }

    /**
     * 显示红点提示
     */
    public void showRedPoint() {
        mRedPointView.setVisibility(View.VISIBLE);
    }

    /**
     * 清除红点提示
     */
    public void clearRedPoint() {
        mRedPointView.setVisibility(View.GONE);
    }
}
