/*
 * Holds a Lottie animation, a hint text and several icon views, and routes icon clicks to a
 * RedEnvelopeClickListener. The primary and tertiary icons both call onPrimaryAction, the
 * secondary and quaternary icons call onSecondaryAction, and extraIcon calls nothing. None of the
 * constructors inflates a layout or assigns the view fields, which are public. Until those fields
 * are set, the setters return early and setOnClickViewListener attaches no handlers.
 */
package com.jalrivo.movement.widget.redEnvelope;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.RawRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class RedEnvelopeFunctionLayout extends RelativeLayout {
    public Context context;
    public View rootView;
    public LottieAnimationView animationView;
    public TextView hintText;
    public ImageView primaryIcon;
    public ImageView secondaryIcon;
    public ImageView tertiaryIcon;
    public ImageView extraIcon;
    public ImageView quaternaryIcon;

    public RedEnvelopeClickListener clickListener;
    private final View.OnClickListener clickHandler = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (RedEnvelopeFunctionLayout.this.clickListener == null)
                return;
            // The listener receives only the layout, not the tapped view, so it cannot tell apart
            // the two icons that share an action.
            if (view == primaryIcon)
                clickListener.onPrimaryAction(RedEnvelopeFunctionLayout.this);
            else if (view == secondaryIcon)
                clickListener.onSecondaryAction(RedEnvelopeFunctionLayout.this);
            else if (view == tertiaryIcon)
                clickListener.onPrimaryAction(RedEnvelopeFunctionLayout.this);
            else if (view == quaternaryIcon)
                clickListener.onSecondaryAction(RedEnvelopeFunctionLayout.this);
            else if (view == extraIcon) {
            }
        }
    };


    public RedEnvelopeFunctionLayout(Context context) {
        super(context);
        this.context = context;
    }

    public RedEnvelopeFunctionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RedEnvelopeFunctionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }



    public void setAnimResource(@RawRes int rawRes) {
        if (animationView == null) {
            return;
        }
        animationView.setAnimation(rawRes);
        if (!animationView.isAnimating()) {
            animationView.playAnimation();
        }
    }

    /**
     * Handlers are attached only here, so icons assigned after this call get no click handler
     * until it is called again.
     */
    public void setOnClickViewListener(RedEnvelopeClickListener listener) {
        this.clickListener = listener;
        attachClickHandler(primaryIcon);
        attachClickHandler(secondaryIcon);
        attachClickHandler(tertiaryIcon);
        attachClickHandler(quaternaryIcon);
        // While showing, a null listener makes primaryIcon INVISIBLE, keeping its space, and a
        // non-null one makes it VISIBLE. Nothing changes when the layout is not showing.
        if (isShowing()) {
            primaryIcon.setVisibility(clickListener == null ? INVISIBLE : VISIBLE);
        }
    }

    private void attachClickHandler(View view) {
        if (view != null) {
            view.setOnClickListener(clickHandler);
        }
    }

    public void setAdListener(RedEnvelopeAdListener listener) {
    }

    /**
     * Resolves the string and delegates, so the hintText null check applies to both overloads.
     */
    public void setHint(@StringRes int resId) {
        setHint(getResources().getString(resId));
    }

    public void setHint(CharSequence hint) {
        if (this.hintText == null) {
            return;
        }

        // Null becomes an empty string, so passing null clears the hint.
        if (hint == null) {
            hint = "";
        }
        hintText.setText(hint);
    }

    /**
     * Resolves the drawable with the context stored by the constructor, then delegates.
     */
    public void setIcon(@DrawableRes int resId) {
        setIcon(ContextCompat.getDrawable(context, resId));
    }

    public void setIcon(Drawable drawable) {
        if (this.animationView == null) {
            return;
        }

        // A running animation is stopped before the static drawable is set.
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }

        animationView.setImageDrawable(drawable);
    }


    /**
     * This is the same test as in FirstLoadLayout: false while rootView is null or not VISIBLE.
     */
    public boolean isShowing() {
        return rootView != null && rootView.getVisibility() == VISIBLE;
    }


    public interface RedEnvelopeClickListener {
        void onSecondaryAction(RedEnvelopeFunctionLayout redEnvelopeFunctionLayout);
        void onPrimaryAction(RedEnvelopeFunctionLayout redEnvelopeFunctionLayout);
    }

    public interface RedEnvelopeAdListener {
    }
}
