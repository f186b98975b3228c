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
      // The constructor takes index, name, slot, callback; MainScreen takes slot, nick, skin, sex,
      // callback. index is the skin, and the sex is the controller's default, male.
      this.screen.requestCreateCharacter(this.slot, this.name, this.index, CreateCharacterController.SEX_MALE, this.callback);
   }
}
