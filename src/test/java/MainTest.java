/*
 * Drives the game window through its buttons and checks the guess and level labels it shows. Each
 * test runs Main.main, keeps the displayable Main frame, and disposes it afterwards. buttons()
 * reads the nine buttons from the first content panel, and press clicks them by action command on
 * the event thread.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The jobs of ../shared/JOBS.md, through the window that Main.main opens and the real JFugue Player
// (on the sound stand-in stubs/asound.conf, which Surefire selects).
public class MainTest {
	/**
	 * Correct note commands for each level, in order; pressing all three arrays in turn shows the
	 * key.
	 */
	static final String[] LEVEL1 = {"2", "1", "5", "2", "1", "5", "2", "1", "5"};
	static final String[] LEVEL2 = {"5", "7", "3", "5", "5", "7", "3", "5"};
	static final String[] LEVEL3 = {"2", "6", "7", "5", "8", "6", "5", "1", "3", "5", "4"};
	Main game;

	@Before
	public void start() {
		Main.main(new String[0]);
		// Frames disposed by earlier tests are no longer displayable, so only this test's window
		// is picked.
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof Main && frame.isDisplayable()) {
				game = (Main) frame;
			}
		}
	}

	@After
	public void close() {
		game.dispose();
	}

	JButton[] buttons() {
		// Components 2 to 10 of the first panel are taken: index 0 the challenge button, 1 to 8
		// the note buttons.
		Component[] parts = ((JPanel) game.getContentPane().getComponent(0)).getComponents();
		JButton[] buttons = new JButton[9];
		System.arraycopy(parts, 2, buttons, 0, 9);
		return buttons;
	}

	void press(String... commands) throws Exception {
		for (String command : commands) {
			for (JButton button : buttons()) {
				if (button.getActionCommand().equals(command)) {
					// invokeAndWait runs the click on the event thread and waits, so label reads
					// after press see its result.
					SwingUtilities.invokeAndWait(button::doClick);
				}
			}
		}
	}

	@Test
	public void startOpensTheWindow() {
		assertTrue(game.isVisible());
		assertEquals("Current Guess:", game.currentGuess.getText());
		assertEquals("Current level :1", game.infoBox.getText());
		JButton[] buttons = buttons();
		assertEquals("Play Challenge!", buttons[0].getText());
		for (int i = 1; i <= 8; i++) {
			assertEquals(">", buttons[i].getText());
			assertEquals("" + i, buttons[i].getActionCommand());
		}
	}

	@Test
	public void challengePlaysTheTuneAndClearsTheGuess() throws Exception {
		press("2");
		File sound = new File("target/sound.wav");
		// Deleting first ensures the file read below was written by this challenge press.
		sound.delete();
		press("challenge");
		assertEquals("Current Guess:", game.currentGuess.getText());
		assertEquals("Current level :1", game.infoBox.getText());
		byte[] wav = Files.readAllBytes(sound.toPath());
		boolean heard = false;
		// Skips the 44-byte WAV header; any non-zero sample byte counts as heard.
		for (int i = 44; i < wav.length; i++) {
			heard |= wav[i] != 0;
		}
		assertTrue("the tune was not played", heard);
	}

	@Test
	public void notesAppendToTheGuess() throws Exception {
		press("2", "1");
		assertEquals("Current Guess:F# F ", game.currentGuess.getText());
	}

	@Test
	public void wrongNoteClearsTheGuessAndKeepsTheLevel() throws Exception {
		// The second "1" breaks level 1's opening 2, 1, 5, so the guess resets.
		press("2", "1", "1");
		assertEquals("Current Guess:", game.currentGuess.getText());
		assertEquals("Current level :1", game.infoBox.getText());
		press(LEVEL1);
		assertEquals("Current level :2", game.infoBox.getText());
	}

	@Test
	public void rightTuneMovesToTheNextLevel() throws Exception {
		press(LEVEL1);
		assertEquals("Current level :2", game.infoBox.getText());
		assertEquals("Current Guess:", game.currentGuess.getText());
	}

	@Test
	public void allThreeLevelsShowTheKey() throws Exception {
		press(LEVEL1);
		press(LEVEL2);
		assertEquals("Current level :3", game.infoBox.getText());
		press(LEVEL3);
		assertEquals("Good Job:" + game.key, game.infoBox.getText());
		assertEquals("", game.currentGuess.getText());
		// Once the key shows, further notes leave the info text unchanged.
		press("1");
		assertEquals("Good Job:" + game.key, game.infoBox.getText());
	}
}
