/*
 * Pages through FAMain.fragments, using each fragment's own view as the page object.
 * instantiateItem adds a fragment that is not yet added and runs the transaction at once, since
 * getView is read right after. It attaches the view only when it has no parent, so a view already
 * attached is not added twice. destroyItem removes the view but leaves the fragment added.
 */
package raldano.decorationowner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class MainPagerAdapter extends PagerAdapter
{

	final FAMain main;

	MainPagerAdapter(FAMain main)
	{
		this.main = main;
	}

	@Override
	public int getCount()
	{
		return main.fragments.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		Fragment f = main.fragments.get(position);
		// 代码级实例化fragment是否已经装载进activity中
		if (!f.isAdded())// 如果没有
		{
			FragmentTransaction ft = main.fragmentManager.beginTransaction();// 实例化一个事务
			ft.add(f, f.getClass().getSimpleName());// 添加该fragment
			ft.commit();// 提交
			main.fragmentManager.executePendingTransactions();// 执行此事务
		}
		if (f.getView().getParent() == null)// 如果当前fragment对应的视图没有父视图
		{
			container.addView(f.getView());// 把当前fragment的视图装入container
		}
		return f.getView();// 返回第index个fragment的视图
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		Fragment f = main.fragments.get(position);
		container.removeView(f.getView());
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

}
