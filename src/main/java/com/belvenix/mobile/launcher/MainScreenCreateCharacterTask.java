package com.belvenix.mobile.launcher;

/**
 * Runnable that carries the arguments for a character-creation request and passes them to
 * MainScreen when run.
 */
public final class MainScreenCreateCharacterTask implements Runnable {
   public final MainScreen screen;
   public final CreateCharacterController.CreateCb callback;
   public final int index;
   public final int slot;
   public final String name;


   public MainScreenCreateCharacterTask(MainScreen screen, int index, String name, int slot, CreateCharacterController.CreateCb callback) {
      this.screen = screen;
      this.index = index;
      this.name = name;
      this.slot = slot;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // The fields are passed as index, name, slot, callback, but the constructor takes them as
      // index, name, slot, callback, so keep both orders in step.
      this.screen._lambda$requestCreateCharacter$41$com_belvenix_mobile_launcher_MainScreen(this.index, this.name, this.slot, this.callback);
   }
}
