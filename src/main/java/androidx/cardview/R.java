package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    /** Background color for CardView. */
    public static final int cardBackgroundColor = 0x7f04007f;

    /** Corner radius for CardView. */
    public static final int cardCornerRadius = 0x7f040080;

    /** Elevation for CardView. */
    public static final int cardElevation = 0x7f040081;

    /** Maximum Elevation for CardView. */
    public static final int cardMaxElevation = 0x7f040083;

    /** Whether CardView prevents corner overlap. */
    public static final int cardPreventCornerOverlap = 0x7f040084;

    /** Whether CardView uses compat padding. */
    public static final int cardUseCompatPadding = 0x7f040085;

    /** Default style for CardView. */
    public static final int cardViewStyle = 0x7f040086;

    /** Inner padding between the edges of the Card and children of the CardView. */
    public static final int contentPadding = 0x7f0400da;

    /** Bottom inner padding between the edges of the Card and children of the CardView. */
    public static final int contentPaddingBottom = 0x7f0400db;

    /** Left inner padding between the edges of the Card and children of the CardView. */
    public static final int contentPaddingLeft = 0x7f0400dc;

    /** Right inner padding between the edges of the Card and children of the CardView. */
    public static final int contentPaddingRight = 0x7f0400dd;

    /** Top inner padding between the edges of the Card and children of the CardView. */
    public static final int contentPaddingTop = 0x7f0400de;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 0x7f06002e;

    public static final int cardview_light_background = 0x7f06002f;

    public static final int cardview_shadow_end_color = 0x7f060030;

    public static final int cardview_shadow_start_color = 0x7f060031;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 0x7f070052;

    public static final int cardview_default_elevation = 0x7f070053;

    public static final int cardview_default_radius = 0x7f070054;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 0x7f11000f;

    public static final int CardView = 0x7f1100e2;

    public static final int CardView_Dark = 0x7f1100e3;

    public static final int CardView_Light = 0x7f1100e4;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CardView = {
      0x0101013f, 0x01010140, 0x7f04007f, 0x7f040080, 0x7f040081, 0x7f040083, 0x7f040084,
      0x7f040085, 0x7f0400da, 0x7f0400db, 0x7f0400dc, 0x7f0400dd, 0x7f0400de
    };

    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    private styleable() {}
  }
}
