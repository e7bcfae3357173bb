/*
 * Robolectric tests of the game screens. They cover the prologue GameXuzhangA, which advances on
 * taps and can be skipped; the chain from the hub GameMainA through GameLixian1A and
 * GameChooseNanduA to GameFightA; and the timed fight rounds, advanced by idling the main looper.
 * picture reads which drawable resource an ImageView shows, and press sends a raw down-then-up
 * touch pair, for views that react to touch events rather than to performClick.
 */
package com.eldeVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.util.mysp;
import com.velretor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	static int picture(ImageView iv) {
		// The shadow records the resource id the drawable was created from, so each assertion can
		// compare it against a drawable resource id.
		return Shadows.shadowOf(iv.getDrawable()).getCreatedFromResId();
	}

	/** One tap: the press, then the lift. */
	static void press(View v) {
		long t = SystemClock.uptimeMillis();
		// Down and up share one time and the point (5, 5), which makes a zero-length tap inside
		// the view, delivered through its touch handling.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	@Test
	public void prologueTellsTheStoryThenOpensTheHub() {
		GameXuzhangA story = Robolectric.buildActivity(GameXuzhangA.class).setup().get();
		TextView words = (TextView) story.findViewById(R.id.GameXuzhangATV);
		ImageView picture = (ImageView) story.findViewById(R.id.GameXuzhangAIV);
		assertEquals("妈妈：赵小计来吃晚饭！", words.getText().toString());
		assertEquals(R.drawable.kanshouji, picture(picture));
		// Taps 1 to 10 go to the words and taps 11 to 24 to the picture, so both views advance the
		// story; the 25th tap, after the last line, finishes the prologue.
		for (int tap = 1; tap <= 10; tap++) {
			words.performClick();
		}
		assertEquals(R.drawable.yudi, picture(picture));
		assertTrue(words.getText().toString().startsWith("玉帝："));
		for (int tap = 11; tap <= 24; tap++) {
			picture.performClick();
		}
		assertEquals(R.drawable.xibao, picture(picture));
		assertEquals("画外音：赵小计的历险以细胞形态开始了！！！！", words.getText().toString());
		words.performClick();
		assertTrue(story.isFinishing());
		Ui.next(story, GameMainA.class);

		GameXuzhangA skipped = Robolectric.buildActivity(GameXuzhangA.class).setup().get();
		press(skipped.findViewById(R.id.GameXuzhangATVtiaoguo));
		assertTrue(skipped.isFinishing());
		Ui.next(skipped, GameMainA.class);
		// The skip starts only GameMainA, with nothing after it.
		assertNull(Shadows.shadowOf(skipped).getNextStartedActivity());
	}

	@Test
	public void hubOpensTheLevelsWhichOpenDifficultyThenTheFight() {
		GameMainA hub = Robolectric.buildActivity(GameMainA.class).setup().get();
		assertEquals("金币：0", ((TextView) hub.findViewById(R.id.GameMainATVjinbi)).getText().toString());
		hub.findViewById(R.id.GameMainAIBlixian).performClick();
		GameLixian1A levels = Ui.next(hub, GameLixian1A.class);
		int[] buttons = { R.id.GameLixian1AIB1, R.id.GameLixian1AIB2, R.id.GameLixian1AIB3, R.id.GameLixian1AIB4,
				R.id.GameLixian1AIB5, R.id.GameLixian1AIB6, R.id.GameLixian1AIB7, R.id.GameLixian1AIB8, R.id.GameLixian1AIB9,
				R.id.GameLixian1AIB10, R.id.GameLixian1AIB11, R.id.GameLixian1AIB12, R.id.GameLixian1AIB13,
				R.id.GameLixian1AIB14, R.id.GameLixian1AIB15 };
		// Every button stores guan as "1-" plus its position: the third button, i = 2, gives
		// "1-3".
		for (int i = 0; i < buttons.length; i++) {
			levels.findViewById(buttons[i]).performClick();
			Ui.next(levels, GameChooseNanduA.class);
			assertEquals("1-" + (i + 1), mysp.get(levels, "guan"));
		}
		int[] choices = { R.id.GameChooseNanduATVyi5, R.id.GameChooseNanduATVyizhandou, R.id.GameChooseNanduATVzhong5,
				R.id.GameChooseNanduATVzhongzhandou, R.id.GameChooseNanduATVtian5, R.id.GameChooseNanduATVtianzhandou };
		for (int choice : choices) {
			GameChooseNanduA nandu = Robolectric.buildActivity(GameChooseNanduA.class).setup().get();
			press(nandu.findViewById(choice));
			Ui.next(nandu, GameFightA.class);
			// Exactly one GameFightA is started per choice.
			assertNull(Shadows.shadowOf(nandu).getNextStartedActivity());
		}
		// a tap on the background starts the fight too, and leaves no choice screen beneath
		GameChooseNanduA nandu = Robolectric.buildActivity(GameChooseNanduA.class).setup().get();
		press(nandu.findViewById(R.id.GameChooseNanduALL));
		Ui.next(nandu, GameFightA.class);
		assertTrue(nandu.isFinishing());
	}

	@Test
	public void fightPlaysItsRounds() {
		// focus lost to a dialog and back plays the entrance and the rounds only once
		GameFightA fight = Robolectric.buildActivity(GameFightA.class).setup().windowFocusChanged(true)
				.windowFocusChanged(false).windowFocusChanged(true).get();
		ImageView enemy = (ImageView) fight.findViewById(R.id.GameFightAIVyou);
		ImageView weapon = (ImageView) fight.findViewById(R.id.GameFightAIVwuqi);
		TextView damage = (TextView) fight.findViewById(R.id.GameFightATVxue);
		String before = damage.getText().toString();
		assertEquals(R.drawable.renwu1_1, picture(enemy));
		assertEquals(R.drawable.xibaotouxiang, picture((ImageView) fight.findViewById(R.id.GameFightAIVme)));
		// the rounds: the weapon flies at 1000 ms, the damage shows at 1400 ms, the enemy leaves at 1600 ms
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertEquals(R.drawable.wuqi, picture(weapon));
		// At 1000 ms the damage text must still be the value read before the rounds began.
		assertEquals(before, damage.getText().toString());
		ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
		// 1000 + 400 = 1400 ms: the damage now shows 500.
		assertEquals("500", damage.getText().toString());
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		// 1400 + 200 = 1600 ms: the enemy is hidden but keeps its place in the layout.
		assertEquals(View.INVISIBLE, enemy.getVisibility());
	}
}
