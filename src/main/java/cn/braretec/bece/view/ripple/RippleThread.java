/*
 * Runs a RippleEffect's animation loop on a background thread. While it is not stopped and the
 * effect is active, it posts tick to the host view's UI thread. When the loop ends, it posts the
 * end action unless requestStop was called.
 */
package cn.braretec.bece.view.ripple;

public class RippleThread extends Thread{

    private Runnable endAction;
    private boolean stopped = false;
    private cn.braretec.bece.view.ripple.RippleEffect RippleEffect;

    public RippleThread(cn.braretec.bece.view.ripple.RippleEffect RippleEffect) {
        this.RippleEffect = RippleEffect;
    }

    public RippleThread setOnEnd(Runnable r) {
        endAction = r ;
        return this ;
    }

    public void requestStop() {
        this.stopped = true;
    }


    @Override
    public void run() {
        try {
            while (!stopped && RippleEffect.isActive()) {
                RippleEffect.getHostView().post(new Runnable() {
                    @Override
                    public void run() {
                        RippleEffect.tick();
                    }
                });
                // The 15 ms sleep paces the loop at roughly 66 posted ticks per second.
                Thread.sleep(15);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RippleEffect.getHostView().post(new Runnable() {
            @Override
            public void run() {
                // A stopped thread skips the end action, so stopDriver can cancel a run without
                // triggering finish.
                if (!stopped && endAction != null) {
                    endAction.run();
                }
                RippleEffect = null;
            }
        });
    }
}
