package me.imid.swipebacklayout.lib.a;

import me.imid.swipebacklayout.lib.h;
import me.imid.swipebacklayout.lib.j;

class c implements h {
	final b a;
	
	c(b helper){
		this.a = helper;
	}
	
    @Override
    public void a() {
    }

    @Override
    public void a(int edgeFlag, float fractionAnchor) {
    }
    
    /**
     * Only this callback acts. It passes the helper's activity to j.a.
     */
    @Override
    public void a(int state) {
        j.a(a.a);
    }
}
