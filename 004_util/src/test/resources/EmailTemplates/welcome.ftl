<html><body><p>Hola ${name}: 1.234,50 € está confirmado</p></body></html>
