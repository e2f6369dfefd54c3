/*
 * A three-level melody-matching game in a Swing window. The "Play Challenge!" button plays the
 * current level's tune through JFugue. Eight note buttons each play one note, append it to the
 * displayed guess, and advance a click counter. Each click is checked against the level's expected
 * button sequence; a mismatch resets the attempt, and a full match moves to the next level.
 * Finishing level 3 shows the stored key.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfugue.Player;

public class Main extends JFrame implements ActionListener {
	JButton button1, button2,button3,button4,button5,button6,button7,button8;
	/**
	 * Levels 1 to 3 have checks below; after level 3 the value becomes 4, and from then on clicks
	 * are no longer checked.
	 */
	int currentlvl = 1;
	JLabel currentGuess;
	JLabel infoBox;
	String guessSoFar = "";
	/**
	 * Shown in infoBox only once level 3 is solved.
	 */
	String key = "f3b7b88a41b5659105cf6efc87931b64684050d4";
	/**
	 * This is the 1-based position of the latest click in the current attempt and is the index
	 * into the challenge arrays.
	 */
	int guessesClicked = 0;
	// expected button numbers per level; index 0 is a placeholder since guessesClicked is incremented before the check
	String challenge1[] = {"0","2", "1", "5", "2", "1", "5", "2", "1", "5"};
	String challenge2[] = {"0","5", "7", "3", "5", "5", "7", "3", "5"};
	/**
	 * The last index of each array is the length that triggers a level-up: 9, 8 and 11.
	 */
	String challenge3[] = {"0","2","6","7","5","8","6","5","1","3","5","4"};
 
	
	public Main() {
		JPanel pane = new JPanel();		
		infoBox = new JLabel("Current level :" + currentlvl);
		currentGuess = new JLabel("Current Guess:"+guessSoFar);
		JButton challengeButton = new JButton("Play Challenge!");
		challengeButton.addActionListener(this);
		// This command matches no challenge entry, so the level check below resets any attempt in
		// progress after the tune is played.
		challengeButton.setActionCommand("challenge");
		button1 = new JButton(">");
		button1.addActionListener(this);
		// The commands "1" to "8" are compared as strings with the challenge entries, so button N
		// stands for entry "N".
		button1.setActionCommand("1");
		button2 = new JButton(">");
		button2.addActionListener(this);
		button2.setActionCommand("2");		
		button3 = new JButton(">");
		button3.addActionListener(this);
		button3.setActionCommand("3");
		button4 = new JButton(">");
		button4.addActionListener(this);
		button4.setActionCommand("4");
		button5 = new JButton(">");
		button5.addActionListener(this);
		button5.setActionCommand("5");
		button6 = new JButton(">");
		button6.addActionListener(this);
		button6.setActionCommand("6");
		button7 = new JButton(">");
		button7.addActionListener(this);
		button7.setActionCommand("7");
		button8 = new JButton(">");
		button8.addActionListener(this);
		button8.setActionCommand("8");
	
		
		pane.add(currentGuess);
		pane.add(infoBox);
		pane.add(challengeButton);
		pane.add(button1);
		pane.add(button2);
		pane.add(button3);
		pane.add(button4);
		pane.add(button5);
		pane.add(button6);
		pane.add(button7);
		pane.add(button8);		
		add(pane);
		
		
		
		setSize(800, 100);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setVisible(true);
		
	}

	public static void main(String[] args) {
		new Main();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String action = e.getActionCommand();
		System.out.println("action"+action);
		if (action.equals("challenge")) {
			if (currentlvl == 1) {
				Player player = new Player();			
				player.play("F# F A F# F A F# F A");
			}
			if (currentlvl == 2) {		
				Player player = new Player();
				player.play("A B G A A B G A");
				
			}
			if (currentlvl == 3) {
				Player player = new Player();
				player.play("F# A# B A B# A# A F G A G#");
				
			}
		}
		//buttons
		if (action.equals("1")) {
			// Buttons map in order to F, F#, G, G#, A, A#, B and B#. For example, level 1 expects
			// 2, 1, 5, which is F# F A, the tune's first phrase.
			Player player = new Player();
			player.play("F");
			guessSoFar += "F ";
			// The counter is incremented before the check, which is why index 0 of each challenge
			// array is never compared against a button.
			guessesClicked++;
		}
		if (action.equals("2")) {
			Player player = new Player();
			player.play("F#");
			guessSoFar += "F# ";
			guessesClicked++;
		}
		if (action.equals("3")) {
			Player player = new Player();
			player.play("G");
			guessSoFar += "G ";
			guessesClicked++;
		}
		if (action.equals("4")) {
			Player player = new Player();
			player.play("G#");
			guessSoFar += "G# ";
			guessesClicked++;
		}
		if (action.equals("5")) {
			Player player = new Player();
			player.play("A");
			guessSoFar += "A ";
			guessesClicked++;
		}
		if (action.equals("6")) {
			Player player = new Player();
			player.play("A#");
			guessSoFar += "A# ";
			guessesClicked++;
		}
		if (action.equals("7")) {
			Player player = new Player();
			player.play("B");
			guessSoFar += "B ";
			guessesClicked++;
		}
		if (action.equals("8")) {
			Player player = new Player();
			player.play("B#");
			guessSoFar += "B# ";
			guessesClicked++;
		}
		currentGuess.setText("Current Guess:"+guessSoFar);
		if(currentlvl == 1){				
			// For example, on level 1 a first click of button 2 makes guessesClicked 1, and
			// challenge1[1] is "2", so it matches.
			if(challenge1[guessesClicked].equals(action)){
				System.out.println(challenge1[guessesClicked] +"="+ action);
				// Index 9 is the last entry, so the ninth consecutive correct click completes the
				// level.
				if(guessesClicked==9){
					System.out.println("solved the whole thing");
					// Because the level is raised here, the level-2 block below also runs on this
					// same click with guessesClicked 0. Its "0" placeholder never equals a button
					// command, so it only repeats the reset.
					currentlvl+=1;
					infoBox.setText("Current level :" + currentlvl);	
					currentGuess.setText("Current Guess:");	
					guessesClicked = 0;
					guessSoFar= "";					
				}
			}else{
				// A wrong note discards the whole attempt; the clicked note does not count as the
				// start of a new one.
				currentGuess.setText("Current Guess:");	
				guessesClicked = 0;
				guessSoFar= "";	
			}

		}
		if(currentlvl == 2){				
			if(challenge2[guessesClicked].equals(action)){
				System.out.println(challenge2[guessesClicked] +"="+ action);
				if(guessesClicked==8){
					System.out.println("solved the whole thing");
					currentlvl+=1;
					infoBox.setText("Current level :" + currentlvl);	
					currentGuess.setText("Current Guess:");	
					guessesClicked = 0;
					guessSoFar= "";					
				}
			}else{
				currentGuess.setText("Current Guess:");	
				guessesClicked = 0;
				guessSoFar= "";	
			}

		}
		if(currentlvl == 3){				
			if(challenge3[guessesClicked].equals(action)){
				System.out.println(challenge3[guessesClicked] +"="+ action);
				if(guessesClicked==11){
					System.out.println("solved the whole thing");
					currentlvl+=1;
					infoBox.setText("Current level :" + currentlvl);	
					currentGuess.setText("Current Guess:");	
					guessesClicked = 0;
					guessSoFar= "";	
					// This overrides the reset text set two lines above, so the finished game
					// shows an empty guess label and the key.
					currentGuess.setText("");	
					infoBox.setText("Good Job:" + key);	
				}
			}else{
				currentGuess.setText("Current Guess:");	
				guessesClicked = 0;
				guessSoFar= "";	
			}

		}

	}

}
