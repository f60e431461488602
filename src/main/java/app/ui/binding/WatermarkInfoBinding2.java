/*
 * Binds an already inflated tree, whose root must be a FrameLayout, to typed fields. These are a
 * container, a close icon, a logo image, and eight LinearLayout rows, each paired with a TextView:
 * address, altitude, la, lg, phone, remark, time and weather. The class offers only bind, so
 * callers inflate the layout themselves and pass its root in. bind looks up nineteen ids in a
 * fixed order and throws a NullPointerException naming the first missing one. Only a full match
 * reaches the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class WatermarkInfoBinding2 implements ViewBinding {

    /**
     * Held privately and returned by getRoot. It is the same view passed to bind, cast to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView iconClose;

    /**
     * Each ll row and its matching tv text are bound as separate fields, so showing or hiding a
     * row and setting its text go through different references.
     */
    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llAltitude;

    @NonNull
    public final LinearLayout llLa;

    @NonNull
    public final LinearLayout llLg;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout llRemark;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final LinearLayout llWeather;

    /**
     * logo_takepic is also the id that LalgWrapBinding requires. Each binding looks it up only
     * within the root it was given, so the two never share a view unless handed the same tree.
     */
    @NonNull
    public final ImageView logoTakepic;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAltitude;

    @NonNull
    public final TextView tvLa;

    @NonNull
    public final TextView tvLg;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWeather;

    /**
     * Takes the root plus all nineteen found views in the same order that bind looks them up, and
     * stores each in its field. It is private, so only bind can call it.
     */
    private WatermarkInfoBinding2(@NonNull FrameLayout rootView,
                                  @NonNull LinearLayout container,
                                  @NonNull ImageView iconClose,
                                  @NonNull LinearLayout llAddress,
                                  @NonNull LinearLayout llAltitude,
                                  @NonNull LinearLayout llLa,
                                  @NonNull LinearLayout llLg,
                                  @NonNull LinearLayout llPhone,
                                  @NonNull LinearLayout llRemark,
                                  @NonNull LinearLayout llTime,
                                  @NonNull LinearLayout llWeather,
                                  @NonNull ImageView logoTakepic,
                                  @NonNull TextView tvAddress,
                                  @NonNull TextView tvAltitude,
                                  @NonNull TextView tvLa,
                                  @NonNull TextView tvLg,
                                  @NonNull TextView tvPhone,
                                  @NonNull TextView tvRemark,
                                  @NonNull TextView tvTime,
                                  @NonNull TextView tvWeather) {
        this.rootView = rootView;
        this.container = container;
        this.iconClose = iconClose;
        this.llAddress = llAddress;
        this.llAltitude = llAltitude;
        this.llLa = llLa;
        this.llLg = llLg;
        this.llPhone = llPhone;
        this.llRemark = llRemark;
        this.llTime = llTime;
        this.llWeather = llWeather;
        this.logoTakepic = logoTakepic;
        this.tvAddress = tvAddress;
        this.tvAltitude = tvAltitude;
        this.tvLa = tvLa;
        this.tvLg = tvLg;
        this.tvPhone = tvPhone;
        this.tvRemark = tvRemark;
        this.tvTime = tvTime;
        this.tvWeather = tvWeather;
    }

    /**
     * Declared to return FrameLayout, which narrows ViewBinding's View return type, so callers get
     * the concrete root type without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must itself be a FrameLayout and must contain all nineteen ids. No
     * inflater is involved here, so the caller settles the parent and attachment before calling.
     */
    @NonNull
    public static WatermarkInfoBinding2 bind(@NonNull View rootView) {
        // id holds the view currently looked up, so the error can name the missing one.
        int id;
        // Lookups stop at the first null. If tv_la and tv_time were both missing, the fourteenth
        // lookup, tv_la, triggers the break, so tv_time and the ids after it are never searched
        // and the message names tv_la.
        missingId: {
            id = R.id.container;
            LinearLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.icon_close;
            ImageView iconClose = rootView.findViewById(R.id.icon_close);
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.ll_address;
            LinearLayout llAddress = rootView.findViewById(R.id.ll_address);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_altitude;
            LinearLayout llAltitude = rootView.findViewById(R.id.ll_altitude);
            if (llAltitude == null) {
                break missingId;
            }

            id = R.id.ll_la;
            LinearLayout llLa = rootView.findViewById(R.id.ll_la);
            if (llLa == null) {
                break missingId;
            }

            id = R.id.ll_lg;
            LinearLayout llLg = rootView.findViewById(R.id.ll_lg);
            if (llLg == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = rootView.findViewById(R.id.ll_phone);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.ll_remark;
            LinearLayout llRemark = rootView.findViewById(R.id.ll_remark);
            if (llRemark == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = rootView.findViewById(R.id.ll_time);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.ll_weather;
            LinearLayout llWeather = rootView.findViewById(R.id.ll_weather);
            if (llWeather == null) {
                break missingId;
            }

            id = R.id.logo_takepic;
            ImageView logoTakepic = rootView.findViewById(R.id.logo_takepic);
            if (logoTakepic == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(R.id.tv_address);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_altitude;
            TextView tvAltitude = rootView.findViewById(R.id.tv_altitude);
            if (tvAltitude == null) {
                break missingId;
            }

            id = R.id.tv_la;
            TextView tvLa = rootView.findViewById(R.id.tv_la);
            if (tvLa == null) {
                break missingId;
            }

            id = R.id.tv_lg;
            TextView tvLg = rootView.findViewById(R.id.tv_lg);
            if (tvLg == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(R.id.tv_phone);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = rootView.findViewById(R.id.tv_remark);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_weather;
            TextView tvWeather = rootView.findViewById(R.id.tv_weather);
            if (tvWeather == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root view is a FrameLayout.
            return new WatermarkInfoBinding2((FrameLayout) rootView, container, iconClose, llAddress,
                    llAltitude, llLa, llLg, llPhone, llRemark, llTime, llWeather, logoTakepic,
                    tvAddress, tvAltitude, tvLa, tvLg, tvPhone, tvRemark, tvTime, tvWeather);
        }
        // id still holds the value assigned just before the break, which is the lookup that
        // returned null. If the id is unknown to these resources, getResourceName throws
        // Resources.NotFoundException instead of producing the name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
