// Stand-in for the support library's ActionBar as set up on a Toolbar: shows or hides the title and the logo on it.
package android.support.v7.app;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;

public class ActionBar {
    private final CharSequence title;
    private final Drawable logo;
    private final Toolbar toolbar;

    ActionBar(CharSequence title, Toolbar toolbar) {
        this.title = title;
        this.toolbar = toolbar;
        this.logo = toolbar.getLogo();
        toolbar.setTitle(title);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        toolbar.setTitle(showTitle ? title : null);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        toolbar.setLogo(showHome ? logo : null);
    }
}
