/*
 * A Processing sketch that scatters the letters of a fixed phrase as bouncing, spinning glyphs
 * over a background image, with ten sentences of random size drifting rightward. setup sizes the
 * window to the image, gives each letter a home slot along the vertical middle, and builds the
 * sentences. draw repaints the background, then moves and paints every letter and sentence. While
 * the mouse is held, letters ease toward their home slots; on release they resume bouncing from
 * wherever they are.
 */
import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class textoDesordenado extends PApplet {
	PImage fondo;
	String mensaje;

	List<LetraMovible> letras;
	List<Mensaje> mensajes;

	LetraMovible l;

	public void setup() {
		fondo = loadImage("fondoCami.jpg");
		size(fondo.width, fondo.height);
		background(fondo);
		int tamanio = 40;
		mensaje = "Amor Eficaz";
		letras = new ArrayList<LetraMovible>();
		mensajes = new ArrayList<Mensaje>();

		l = new LetraMovible('a', 20, 30, 30);

		for (int indice = 0; indice < mensaje.length(); indice++) {
			// Letter i's home is x = i*40, so the 'E' at index 5 lands at x = 200.
			letras.add(new LetraMovible(mensaje.charAt(indice), tamanio,
					indice * tamanio, height / 2));
		}
		int cantidad = 10;
		for (int contador = 0; contador < cantidad; contador++) {
			// numero is 0..9, so each Mensaje gets 1..10, which picks both its text line and its
			// font.
			int numero = (int) random(1000) % 10;
			mensajes.add(new Mensaje(numero + 1));
		}

		smooth();

	}

	public void draw() {
		background(fondo);
		for (LetraMovible movible : letras) {
			movible.mover();
			movible.pintar();
		}

		for (Mensaje mensaje : mensajes) {
			mensaje.mover();
			mensaje.pintar();
		}

	}

	class LetraMovible {

		PFont fuente;
		int tam;
		int relleno;

		float posx, posy;
		float posxFinal;
		float posyFinal;

		char letra;
		int velocidadx;
		int velocidady;
		float deg;

		LetraMovible(char letra, int tam, int xDestino, int yDestino) {
			relleno = color(random(0, 255), random(0, 255), random(0, 255));
			this.tam = tam;
			fuente = loadFont("fuente1.vlw");
			this.letra = letra;
			this.posx = random(width);
			this.posy = random(height);

			posxFinal = xDestino;
			posyFinal = yDestino;
			velocidadx = 3;
			velocidady = 3;
			deg = 0;
		}

		public void mover() {
			if (deg >= 360) {
				deg = 0;

			} else {
				deg += 0.1f;
			}
			if (mousePressed) {
				// Each frame closes 3% of the remaining gap, e.g. x = 300 heading to 100 becomes
				// 294.
				posx = lerp(posx, posxFinal, 0.03f);
				posy = lerp(posy, posyFinal, 0.03f);
				// fuerza de acercamiento de los puntos
				// mientras menos numero
				// mas lento se acerca una linea

			} else {
				posx += velocidadx;
				posy += velocidady;
				// The transform set here is consumed by pintar, which draws at 0,0 and then resets
				// it, so pintar must follow mover each frame.
				translate(posx, posy);
				rotate(radians(deg));

			}

			// Velocity flips only once the letter is already past an edge.
			if (posx > width || posx < 0) {
				velocidadx = velocidadx * -1;

			}
			if (posy > height || posy < 0) {
				velocidady = velocidady * -1;
			}
		}

		public void arreglar() {
			posx = lerp(posx, posxFinal, 0.03f);
			posy = lerp(posy, posyFinal, 0.03f);

		}

		public void pintar() {
			textFont(fuente, tam);
			fill(relleno);
			if (mousePressed) {
				text(letra, posx, posy);
			} else {

				text(letra, 0, 0);

			}
			resetMatrix();
		}

	}

	class Mensaje {
		PFont fuente;
		String mensaje;
		int tam;
		int x, y;
		int velocidadx;
		int relleno;
		String[] lines;

		Mensaje(int numero) {
			this.lines = loadStrings("frases.txt");

			this.relleno = color(random(0, 255), random(0, 255), random(0, 255));
			// Size runs from 10 to 100 points.
			this.tam = numero * 10;
			x = (int) random(0, width);
			y = (int) random(0, height);

			velocidadx = 1;

			switch (numero) {
			case 1:
				// frases.txt needs at least numero lines; the tenth case needs ten.
				mensaje = lines[numero - 1];
				fuente = loadFont("fuente1.vlw");
				break;
			case 2:
				mensaje = lines[numero - 1];
				fuente = loadFont("fuente2.vlw");
				break;
			case 3:
				mensaje = lines[numero - 1];
				fuente = loadFont("fuente3.vlw");
				break;
			case 4:
				mensaje = lines[numero - 1];
				fuente = loadFont("fuente4.vlw");
				break;
			case 5:
				mensaje = lines[numero - 1];
				fuente = loadFont("fuente5.vlw");
				break;
			case 6:
				mensaje = lines[numero - 1];
				fuente = loadFont("fuente6.vlw");
				break;
			case 7:
				mensaje = lines[numero - 1];
				fuente = loadFont("fuente7.vlw");
				break;
			case 8:
				mensaje = lines[numero - 1];
				fuente = loadFont("fuente8.vlw");
				break;
			case 9:
				mensaje = lines[numero - 1];
				fuente = loadFont("fuente9.vlw");
				break;
			case 10:
				mensaje = lines[numero - 1];
				fuente = loadFont("fuente10.vlw");
			}
		}

		public void mover() {
			// Only x moves; past the right edge the sentence wraps to x = 0.
			x = x + velocidadx;
			if (x > width) {
				x = 0;

			}
		}

		public void pintar() {
			textFont(fuente, tam);
			// Alpha 100 of 255 keeps sentences translucent behind the letters.
			fill(relleno, 100);
			text(mensaje, x, y);
			resetMatrix();
		}
	}

	public static void main(String args[]) {
		PApplet.main(new String[] { "--bgcolor=#DFDFDF", "textoDesordenado" });
	}
}
