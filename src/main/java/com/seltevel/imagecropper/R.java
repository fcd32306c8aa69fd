package com.seltevel.imagecropper;

public final class R
{
  public static final class drawable
  {
    public static final int ic_crop_drag_x = 0x7F0201B6;
    public static final int ic_crop_drag_y = 0x7F0201B7;
    public static final int ic_launcher = 0x7F0201B8;
    public static final int src_image = 0x7F02021B;
    public static final int view_click_bg = 0x7F020234;
    public static final int view_click_selector = 0x7F020235;
  }
  
  public static final class id
  {
    public static final int TitleView = 0x7F0E005E;
  }
  
  public static final class layout
  {
    public static final int activity_cropimage = 0x7F040018;
  }
  
  public static final class string
  {
    public static final int app_name = 0x7F080023;
    public static final int back = 0x7F080025;
    public static final int crop = 0x7F08003D;
    public static final int loading = 0x7F08003F;
    public static final int reset = 0x7F080040;
    public static final int rotate = 0x7F080041;
    public static final int save = 0x7F080042;
    public static final int saving = 0x7F080043;
    public static final int title = 0x7F080045;
  }
  
  public static final class style
  {
    public static final int AppBaseTheme = 0x7F0A0003;
    public static final int AppTheme = 0x7F0A0083;
  }
  
  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7F09000E;
    public static final int activity_vertical_margin = 0x7F090041;
  }
}
