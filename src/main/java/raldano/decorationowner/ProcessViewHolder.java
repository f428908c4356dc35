package raldano.decorationowner;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 								ViewHolder
 */
class ProcessViewHolder{
	/**
	 * Found once per inflated row and reused through the view's tag.
	 */
	public TextView 	title;				// 标题
	public TextView 	completeButton;		// 验收按钮
	public TextView 	picNum;				// 图片数量
	public TextView 	description;		// 描述
	public TextView 	date;				// 创建日期
	public ImageView 	image;				// 图片
}
