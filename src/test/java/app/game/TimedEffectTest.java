package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimedEffectTest {
   @Test
   public void effectsEndAfterTheirCyclesOrTime() throws Exception {
      GameCanvas canvas = Emulator.start();
      synchronized (canvas) {
         // Emptied so lastElement is the effect just added and the size checks count only this
         // test's effects.
         EffectBase.effects.removeAllElements();
         // Four frames a cycle, two cycles.
         TimedEffect.addEffect(0, 10, 10, 2);
         EffectBase effect = (EffectBase)EffectBase.effects.lastElement();
         // Seven of the eight frames (2 cycles × 4) leave the effect in place; the eighth ends it.
         for (int i = 0; i < 7; ++i) {
            effect.update();
         }

         assertTrue(EffectBase.effects.contains(effect));
         effect.update();
         assertFalse(EffectBase.effects.contains(effect));

         TimedEffect.addTimedEffect(1, null, 0);
         effect = (EffectBase)EffectBase.effects.lastElement();
         // A duration of 0 has passed after the 5 ms sleep, so one update drops it.
         Thread.sleep(5);
         effect.update();
         assertFalse(EffectBase.effects.contains(effect));
      }
   }

   @Test
   public void effectOfAPlayerWhoLeftIsDropped() throws Exception {
      GameCanvas canvas = Emulator.start();
      synchronized (canvas) {
         EffectBase.effects.removeAllElements();
         Player player = new Player();
         Engine.players.addElement(player);
         TimedEffect.addTargetedEffect(2, player, 100);
         EffectBase effect = (EffectBase)EffectBase.effects.lastElement();
         Game.frameCount = 27;
         effect.update();
         assertEquals(1, EffectBase.effects.size());
         // With the player gone from Engine.players, the next update removes the effect.
         Engine.players.removeElement(player);
         effect.update();
         assertEquals(0, EffectBase.effects.size());
      }
   }
}
