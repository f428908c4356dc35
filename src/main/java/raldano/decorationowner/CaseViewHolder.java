package raldano.decorationowner;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one case row, found once per inflated row and reused through the view's tag.
 */
class CaseViewHolder{
	public ImageView 	image;			// 案例图片
	public TextView 	picNum;			// 图片数量
	public TextView 	apartment;		// 小区
	public TextView 	area;			// 面积
	public TextView 	layout;			// 户型
	public TextView 	createDate;		// 创建日期
	public TextView 	budget;			// 预算
	public TextView 	address;		// 地址
	public TextView 	style;			// 风格
	public TextView 	browseNum;		// 浏览数
	public TextView 	likeNum;		// 点赞数
	public ImageView 	likeIcon;		// 点赞图标
}
