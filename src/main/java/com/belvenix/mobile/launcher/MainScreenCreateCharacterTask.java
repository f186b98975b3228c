package com.belvenix.mobile.launcher;

/**
 * Runnable that carries the arguments for a character-creation request and passes them to
 * MainScreen when run.
 */
public final class MainScreenCreateCharacterTask implements Runnable {
   public final MainScreen screen;
   public final CreateCharacterController.CreateCb callback;
   public final int skin;
   public final int slot;
   public final String name;


   public MainScreenCreateCharacterTask(MainScreen screen, int skin, String name, int slot, CreateCharacterController.CreateCb callback) {
      this.screen = screen;
      this.skin = skin;
      this.name = name;
      this.slot = slot;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // The constructor takes skin, name, slot, callback; MainScreen takes slot, nick, skin, sex,
      // callback. The sex is the controller's default, male.
      this.screen.requestCreateCharacter(this.slot, this.name, this.skin, CreateCharacterController.SEX_MALE, this.callback);
   }
}
